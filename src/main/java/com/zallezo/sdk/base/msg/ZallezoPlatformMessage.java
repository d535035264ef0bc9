/*
 * The Parcelable request sent through the support service and read back by its stub. Callers
 * either fill all five fields at once, or build a message for a service and module and then call
 * attach. attach sets the method, parameters and attachment and returns the same object for
 * chaining. The parcel order is service, module, method, parameter bytes, attachment bytes.
 */
package com.zallezo.sdk.base.msg;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * A request to the core service: the service alias, the module and method within it, and the
 * encoded method parameters plus an optional attachment.
 */
@KeepSDK
public class ZallezoPlatformMessage implements Parcelable {
    public String mServiceName;
    /**
     * The moduleName argument of the constructors is stored here.
     */
    public String mMoudleName;
    public String mMethod;
    public byte[] mMethodParam;
    public byte[] mAttachParam;

    public ZallezoPlatformMessage(String serviceName, String moduleName, String method,
                                  byte[] methodParam, byte[] attachParam) {
        this.mServiceName = serviceName;
        this.mMoudleName = moduleName;
        this.mMethod = method;
        this.mMethodParam = methodParam;
        this.mAttachParam = attachParam;
    }

    /**
     * A request to a module of a service, whose method and parameters attach() fills in.
     */
    public ZallezoPlatformMessage(String serviceName, String moduleName) {
        // Method, parameters and attachment stay null until attach is called.
        this(serviceName, moduleName, null, null, null);
    }

    /**
     * Sets the method, its encoded parameters and the attachment; returns this message.
     */
    public ZallezoPlatformMessage attach(String method, byte[] methodParam, byte[] attachParam) {
        // Overwrites any earlier method and payloads; the arrays are stored as given, so later
        // changes the caller makes to them show in the message until it is written to a parcel.
        this.mMethod = method;
        this.mMethodParam = methodParam;
        this.mAttachParam = attachParam;
        return this;
    }

    /**
     * Reads in writeToParcel's order; a field added to one side only would shift every read after
     * it.
     */
    protected ZallezoPlatformMessage(Parcel in) {
        mServiceName = in.readString();
        mMoudleName = in.readString();
        mMethod = in.readString();
        mMethodParam = in.createByteArray();
        mAttachParam = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mServiceName);
        dest.writeString(mMoudleName);
        dest.writeString(mMethod);
        dest.writeByteArray(mMethodParam);
        dest.writeByteArray(mAttachParam);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZallezoPlatformMessage> CREATOR = new Creator<ZallezoPlatformMessage>() {
        @Override
        public ZallezoPlatformMessage createFromParcel(Parcel in) {
            return new ZallezoPlatformMessage(in);
        }

        @Override
        public ZallezoPlatformMessage[] newArray(int size) {
            return new ZallezoPlatformMessage[size];
        }
    };

    @Override
    public String toString() {
        // The byte arrays are omitted, for example {service=a, module=b, method=null} before
        // attach.
        return "ZallezoPlatformMessage{service=" + mServiceName + ", module=" + mMoudleName
                + ", method=" + mMethod + "}";
    }
}
