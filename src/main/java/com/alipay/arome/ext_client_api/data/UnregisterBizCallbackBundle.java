/*
 * Parcelable with the same shape as RegisterBizCallbackBundle: a business type string followed by
 * a long callback id, written and read in that order.
 */
package com.alipay.arome.ext_client_api.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UnregisterBizCallbackBundle implements Parcelable {
    public String bizType;
    public long callbackId;

    public static final Parcelable.Creator<UnregisterBizCallbackBundle> CREATOR = new Parcelable.Creator<UnregisterBizCallbackBundle>() {
        @Override
        public UnregisterBizCallbackBundle createFromParcel(Parcel in) {
            return new UnregisterBizCallbackBundle(in);
        }

        @Override
        public UnregisterBizCallbackBundle[] newArray(int size) {
            return new UnregisterBizCallbackBundle[size];
        }
    };

    /**
     * There is no validation; the id is stored as passed, so the receiver sees exactly the long
     * given here.
     */
    public UnregisterBizCallbackBundle(String bizType, long callbackId) {
        this.bizType = bizType;
        this.callbackId = callbackId;
    }

    /**
     * Calls readString before readLong to mirror writeToParcel.
     */
    public UnregisterBizCallbackBundle(Parcel in) {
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

}
