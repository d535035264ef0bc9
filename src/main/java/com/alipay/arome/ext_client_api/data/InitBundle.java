/*
 * Parcelable carrier of a host app id, a product id and a device id, so the three values can
 * travel between Android components or processes. The Parcel constructor and writeToParcel must
 * keep the same order, hostAppId, productId, deviceId, which differs from the field declaration
 * order. Any mismatch makes every value after it read wrongly.
 */
package com.alipay.arome.ext_client_api.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InitBundle implements Parcelable {
    public String hostAppId;
    public String deviceId;
    public long productId;

    public static final Parcelable.Creator<InitBundle> CREATOR = new Parcelable.Creator<InitBundle>() {
        @Override
        public InitBundle createFromParcel(Parcel in) {
            return new InitBundle(in);
        }

        @Override
        public InitBundle[] newArray(int size) {
            return new InitBundle[size];
        }
    };

    public InitBundle(String hostAppId, long productId, String deviceId) {
        this.hostAppId = hostAppId;
        this.productId = productId;
        this.deviceId = deviceId;
    }

    /**
     * Reads in write order. readString returns null for a string written as null, so null ids
     * survive a round trip.
     */
    public InitBundle(Parcel in) {
        hostAppId = in.readString();
        productId = in.readLong();
        deviceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hostAppId);
        dest.writeLong(productId);
        dest.writeString(deviceId);
    }

    @Override
    public String toString() {
        // Produces, for example, InitBundle{hostAppId='h', productId=7, deviceId='d'}; a null id
        // prints as null.
        StringBuilder builder = new StringBuilder();
        builder.append("InitBundle");
        builder.append("{hostAppId='").append(hostAppId).append('\'');
        builder.append(", productId=").append(productId);
        builder.append(", deviceId='").append(deviceId).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
