/*
 * Parcelable pair of a business type and a message string for passing between Android components.
 * The Parcel constructor reads them in the order writeToParcel writes them, bizType first.
 */
package com.alipay.arome.ext_client_api.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBundle implements Parcelable {
    public String bizType;
    public String message;

    public static final Parcelable.Creator<MessageBundle> CREATOR = new Parcelable.Creator<MessageBundle>() {
        @Override
        public MessageBundle createFromParcel(Parcel in) {
            return new MessageBundle(in);
        }

        @Override
        public MessageBundle[] newArray(int size) {
            return new MessageBundle[size];
        }
    };

    public MessageBundle(String bizType, String message) {
        this.bizType = bizType;
        this.message = message;
    }

    public MessageBundle(Parcel in) {
        bizType = in.readString();
        message = in.readString();
    }

    /**
     * Returns 0 because the bundle holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bizType);
        dest.writeString(message);
    }
}
