/*
 * Parcelable reply holding an int result code, a message and a callback id. The callback id is a
 * String, the same type RpcBundle uses, so the two ids can be compared directly.
 */
package com.alipay.arome.ext_client_api.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RpcCallbackBundle implements Parcelable {
    public int code;
    public String message;
    public String callbackId;

    public static final Parcelable.Creator<RpcCallbackBundle> CREATOR = new Parcelable.Creator<RpcCallbackBundle>() {
        @Override
        public RpcCallbackBundle createFromParcel(Parcel in) {
            return new RpcCallbackBundle(in);
        }

        @Override
        public RpcCallbackBundle[] newArray(int size) {
            return new RpcCallbackBundle[size];
        }
    };

    public RpcCallbackBundle(int code, String message, String callbackId) {
        this.code = code;
        this.message = message;
        this.callbackId = callbackId;
    }

    /**
     * Reads the int first, then the two strings, mirroring writeToParcel; reordering either side
     * misreads the code.
     */
    public RpcCallbackBundle(Parcel in) {
        code = in.readInt();
        message = in.readString();
        callbackId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(callbackId);
    }
}
