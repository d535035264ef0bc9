/*
 * Parcelable holder for a status id, a text and a boolean, which default to -1, an empty string
 * and false. writeToParcel writes int, string, boolean in that order, and the Parcel constructor
 * reads them back in the same order; changing one side without the other misreads every field
 * after the change.
 */
package com.zallezo.autopilot.sr.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class SrStatus implements Parcelable {

    private int statusId = -1;
    private String statusInfo = "";
    private boolean showNaviRoute = false;

    public SrStatus() {
    }

    public SrStatus(int statusId, String statusInfo) {
        this.statusId = statusId;
        this.statusInfo = statusInfo;
    }

    /**
     * Parcel.readBoolean and writeBoolean need API level 29, which is why this constructor,
     * createFromParcel and writeToParcel are marked for Q.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public SrStatus(Parcel in) {
        statusId = in.readInt();
        statusInfo = in.readString();
        showNaviRoute = in.readBoolean();
    }

    public static final Creator<SrStatus> CREATOR = new Creator<SrStatus>() {
        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public SrStatus createFromParcel(Parcel in) {
            return new SrStatus(in);
        }

        @Override
        public SrStatus[] newArray(int size) {
            return new SrStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * showNaviRoute has no getter or setter here; it travels only through the parcel and toString.
     */
    public int getStatusId() {
        return statusId;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return "SrStatus{" +
                "statusId=" + statusId +
                ", statusInfo='" + statusInfo + '\'' +
                ", showNaviRoute='" + showNaviRoute +
                '}';
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void writeToParcel(Parcel in, int i) {
        in.writeInt(statusId);
        in.writeString(statusInfo);
        in.writeBoolean(showNaviRoute);
    }
}
