/*
 * Parcelable request carrying an operation type, request data and a callback id, all three as
 * strings. Unlike in the register and unregister bundles, the callback id here is a String rather
 * than a long. Fields are written and read in declaration order: operationType, requestData,
 * callbackId.
 */
package com.alipay.arome.ext_client_api.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RpcBundle implements Parcelable {
    public String operationType;
    public String requestData;
    public String callbackId;

    public static final Parcelable.Creator<RpcBundle> CREATOR = new Parcelable.Creator<RpcBundle>() {
        @Override
        public RpcBundle createFromParcel(Parcel in) {
            return new RpcBundle(in);
        }

        @Override
        public RpcBundle[] newArray(int size) {
            return new RpcBundle[size];
        }
    };

    /**
     * Request data is stored as an opaque string, and no format is checked.
     */
    public RpcBundle(String operationType, String requestData, String callbackId) {
        this.operationType = operationType;
        this.requestData = requestData;
        this.callbackId = callbackId;
    }

    public RpcBundle(Parcel in) {
        operationType = in.readString();
        requestData = in.readString();
        callbackId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operationType);
        dest.writeString(requestData);
        dest.writeString(callbackId);
    }

}
