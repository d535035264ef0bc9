/*
 * Parcelable holding three strings, seed id, seed type and extra info, written and read in that
 * order.
 */
package com.alipay.arome.ext_client_api.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SpmBundle implements Parcelable {
    public String seedId;
    public String seedType;
    public String extInfo;
    public static final Parcelable.Creator<SpmBundle> CREATOR = new Parcelable.Creator<SpmBundle>() {
        @Override
        public SpmBundle createFromParcel(Parcel in) {
            return new SpmBundle(in);
        }

        @Override
        public SpmBundle[] newArray(int size) {
            return new SpmBundle[size];
        }
    };

    /**
     * All three values are stored as given; null is allowed and survives parceling as null.
     */
    public SpmBundle(String seedId, String seedType, String extInfo) {
        this.seedId = seedId;
        this.seedType = seedType;
        this.extInfo = extInfo;
    }

    public SpmBundle(Parcel in) {
        seedId = in.readString();
        seedType = in.readString();
        extInfo = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: seedId, seedType, extInfo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(seedId);
        dest.writeString(seedType);
        dest.writeString(extInfo);
    }

}
