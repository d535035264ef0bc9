/*
 * Parcelable that pairs a business type with a numeric callback id, carried as a string followed
 * by a long. Both sides of the parcel must keep that order. The id comes only from the constructor
 * argument or the parcel, and getCallbackId returns the same public field.
 */
package com.alipay.arome.ext_client_api.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public class RegisterBizCallbackBundle implements Parcelable {
    public String bizType;
    public long callbackId;

    private static final AtomicLong sCallbackIdCounter = new AtomicLong(0);

    public static final Parcelable.Creator<RegisterBizCallbackBundle> CREATOR = new Parcelable.Creator<RegisterBizCallbackBundle>() {
        @Override
        public RegisterBizCallbackBundle createFromParcel(Parcel in) {
            return new RegisterBizCallbackBundle(in);
        }

        @Override
        public RegisterBizCallbackBundle[] newArray(int size) {
            return new RegisterBizCallbackBundle[size];
        }
    };

    /**
     * Any long is accepted, including zero or negative values; no check is made.
     */
    public RegisterBizCallbackBundle(String bizType, long callbackId) {
        this.bizType = bizType;
        this.callbackId = callbackId;
    }

    public RegisterBizCallbackBundle(Parcel in) {
        bizType = in.readString();
        callbackId = in.readLong();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bizType);
        dest.writeLong(callbackId);
    }

    public long getCallbackId() {
        return callbackId;
    }
}
