/*
 * The Parcelable payload of a one-way callback; all three fields are public and any of them may be
 * null. The layout is the method name, then the parameter bytes, then the attachment bytes.
 * writeToParcel and the Parcel constructor must keep this order, because the callback stub reads
 * the message straight out of the transaction parcel.
 */
package com.zallezo.sdk.base.msg;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * A message the service pushes back to a client callback: the method it answers and the encoded
 * parameters plus an optional attachment.
 */
@KeepSDK
public class ZallezoPlatformCallbackMessage implements Parcelable {
    public String mMethod;
    public byte[] mMethodParam;
    public byte[] mAttachParam;

    public ZallezoPlatformCallbackMessage(String method, byte[] methodParam, byte[] attachParam) {
        this.mMethod = method;
        this.mMethodParam = methodParam;
        this.mAttachParam = attachParam;
    }

    /**
     * A null array written by writeByteArray reads back as null here, not as an empty array.
     */
    protected ZallezoPlatformCallbackMessage(Parcel in) {
        mMethod = in.readString();
        mMethodParam = in.createByteArray();
        mAttachParam = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMethod);
        dest.writeByteArray(mMethodParam);
        dest.writeByteArray(mAttachParam);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZallezoPlatformCallbackMessage> CREATOR = new Creator<ZallezoPlatformCallbackMessage>() {
        @Override
        public ZallezoPlatformCallbackMessage createFromParcel(Parcel in) {
            return new ZallezoPlatformCallbackMessage(in);
        }

        @Override
        public ZallezoPlatformCallbackMessage[] newArray(int size) {
            return new ZallezoPlatformCallbackMessage[size];
        }
    };

    @Override
    public String toString() {
        // Only the method name is printed, for example {method=x}; both byte payloads are left
        // out.
        return "ZallezoPlatformCallbackMessage{method=" + mMethod + "}";
    }
}
