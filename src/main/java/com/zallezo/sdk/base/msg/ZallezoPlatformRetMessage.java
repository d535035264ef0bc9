/*
 * The Parcelable answer that the call and both async calls of the support service return. The
 * parcel order is code, text, a presence int with the nested service answer, then the attachment
 * bytes.
 */
package com.zallezo.sdk.base.msg;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * The answer to a request: the platform's code and text (200 when the call reached the service),
 * the service's own answer in mRetMsg and an optional encoded attachment.
 */
@KeepSDK
public class ZallezoPlatformRetMessage implements Parcelable {
    public int mCode;
    public String mMsg;
    /**
     * May be null; on the wire an int 0 then takes its place.
     */
    public ServiceRetMessage mRetMsg;
    public byte[] mAttachInfo;

    public ZallezoPlatformRetMessage(int code, String msg) {
        this.mCode = code;
        this.mMsg = msg;
    }

    protected ZallezoPlatformRetMessage(Parcel in) {
        mCode = in.readInt();
        mMsg = in.readString();
        // Reads the presence int first; when it is 0, mRetMsg stays null and the next bytes are
        // the attachment.
        if (in.readInt() != 0) {
            mRetMsg = ServiceRetMessage.CREATOR.createFromParcel(in);
        }
        mAttachInfo = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCode);
        dest.writeString(mMsg);
        if (mRetMsg != null) {
            dest.writeInt(1);
            // The caller's flags pass through unchanged to the nested message.
            mRetMsg.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
        dest.writeByteArray(mAttachInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZallezoPlatformRetMessage> CREATOR = new Creator<ZallezoPlatformRetMessage>() {
        @Override
        public ZallezoPlatformRetMessage createFromParcel(Parcel in) {
            return new ZallezoPlatformRetMessage(in);
        }

        @Override
        public ZallezoPlatformRetMessage[] newArray(int size) {
            return new ZallezoPlatformRetMessage[size];
        }
    };

    @Override
    public String toString() {
        // mRetMsg prints through its own toString, or as null; mAttachInfo is left out.
        return "ZallezoPlatformRetMessage{code=" + mCode + ", msg=" + mMsg + ", retMsg=" + mRetMsg + "}";
    }
}
