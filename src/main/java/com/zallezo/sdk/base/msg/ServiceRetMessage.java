/*
 * The Parcelable result of a service module. Its fields are public and set directly; the
 * constructor takes only code and text, so mData stays null until assigned. The parcel order is
 * code, text, then data, and the Parcel constructor reads them back in that same order.
 */
package com.zallezo.sdk.base.msg;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * The answer of the service module itself, carried inside a ZallezoPlatformRetMessage: its own
 * code and text, and the encoded result data.
 */
@KeepSDK
public class ServiceRetMessage implements Parcelable {
    public int mCode;
    public String mMsg;
    public byte[] mData;

    public ServiceRetMessage(int code, String msg) {
        this.mCode = code;
        this.mMsg = msg;
    }

    protected ServiceRetMessage(Parcel in) {
        mCode = in.readInt();
        mMsg = in.readString();
        // createByteArray gives null where null was written, so a null mData comes through the
        // round trip as null.
        mData = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCode);
        dest.writeString(mMsg);
        // flags is not used, so the nested write from the return message comes out the same for
        // any flag.
        dest.writeByteArray(mData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceRetMessage> CREATOR = new Creator<ServiceRetMessage>() {
        @Override
        public ServiceRetMessage createFromParcel(Parcel in) {
            return new ServiceRetMessage(in);
        }

        @Override
        public ServiceRetMessage[] newArray(int size) {
            return new ServiceRetMessage[size];
        }
    };

    @Override
    public String toString() {
        // mData is left out of the text.
        return "ServiceRetMessage{code=" + mCode + ", msg=" + mMsg + "}";
    }
}
