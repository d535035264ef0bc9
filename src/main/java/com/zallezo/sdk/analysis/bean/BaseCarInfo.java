/*
 * Holds three vehicle identifiers as strings and implements Parcelable so they can be passed
 * between Android components in a Parcel.
 */
package com.zallezo.sdk.analysis.bean;

import android.os.Parcelable;

public class BaseCarInfo implements Parcelable {
    /**
     * Fields start as empty strings, so a default-constructed instance never returns null from its
     * getters. An instance read from a Parcel can hold null if null was written.
     */
    private String vin = "";
    private String pcode = "";
    private String ihuid = "";

    public String getIhuid() {
        return ihuid;
    }

    public String getPcode() {
        return pcode;
    }

    public String getVin() {
        return vin;
    }

    public void setIhuid(String ihuid) {
        this.ihuid = ihuid;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        return "BaseCarInfo{" +
                "vin='" + vin + '\'' +
                ", pcode='" + pcode + '\'' +
                ", ihuid='" + ihuid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseCarInfo() {
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        // The write order vin, pcode, ihuid must match the read order in the Parcel constructor,
        // because Parcel values are read by position, not by name.
        parcel.writeString(vin);
        parcel.writeString(pcode);
        parcel.writeString(ihuid);
    }

    public BaseCarInfo(android.os.Parcel parcel) {
        vin = parcel.readString();
        pcode = parcel.readString();
        ihuid = parcel.readString();
    }

    public static final Creator<BaseCarInfo> CREATOR = new Creator<BaseCarInfo>() {
        @Override
        public BaseCarInfo createFromParcel(android.os.Parcel source) {
            return new BaseCarInfo(source);
        }

        @Override
        public BaseCarInfo[] newArray(int size) {
            return new BaseCarInfo[size];
        }
    };
}
