/*
 * Holds one status entry (numeric id, icon id string, priority, info text and animation type) as a
 * mutable value that can be sent between processes in a Parcel. writeToParcel writes the fields in
 * the order int, string, int, string, int. The Parcel constructor reads them back in that same
 * order, and CREATOR sends all unparcelling through that constructor, so the two methods must
 * always change together.
 */
package com.zallezo.me.autopilot.launcher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class PilotStatus implements Parcelable {

    private int statusId = 0;
    private String statusIconId = "";
    private int priority = 0;
    private String statusInfo = "";
    /**
     * Has no explicit initializer, so it starts at 0 like the other int fields.
     */
    private int animationType;


    public static final Creator<PilotStatus> CREATOR = new Creator<PilotStatus>() {
        @Override
        public PilotStatus createFromParcel(Parcel source) {
            return new PilotStatus(source);
        }

        @Override
        public PilotStatus[] newArray(int size) {
            return new PilotStatus[size];
        }
    };

    public PilotStatus() {
    }

    /**
     * Shorthand chain: PilotStatus(7) becomes PilotStatus(7, 0), then PilotStatus(7, "", 0, "",
     * 0).
     */
    public PilotStatus(int statusId) {
        this(statusId, 0);
    }

    public PilotStatus(int statusId, int animationType) {
        this(statusId, "", 0, "", animationType);
    }

    /**
     * Both strings are stored as given, so a null argument replaces the "" defaults and toString
     * then prints "null".
     */
    public PilotStatus(int statusId, String statusIconId, int priority, String statusInfo, int animationType) {
        this.statusId = statusId;
        this.statusIconId = statusIconId;
        this.priority = priority;
        this.statusInfo = statusInfo;
        this.animationType = animationType;
    }

    /**
     * Reads are positional and must follow writeToParcel exactly. Swapping the first two int reads
     * would silently put priority into statusId, with no error. A string written as null comes
     * back as null.
     */
    public PilotStatus(Parcel in) {
        this.statusId = in.readInt();
        this.statusIconId = in.readString();
        this.priority = in.readInt();
        this.statusInfo = in.readString();
        this.animationType = in.readInt();
    }

    public int getAnimationType() {
        return animationType;
    }

    public int getPriority() {
        return priority;
    }

    public String getStatusIconId() {
        return statusIconId;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatusIconId(String statusIconId) {
        this.statusIconId = statusIconId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    @Override
    public int describeContents() {
        // 0 because writeToParcel writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.statusId);
        dest.writeString(this.statusIconId);
        dest.writeInt(this.priority);
        dest.writeString(this.statusInfo);
        dest.writeInt(this.animationType);
    }

    @NonNull
    @Override
    public String toString() {
        return "PilotStatus{" +
                "statusId=" + statusId +
                ", statusIconId=" + statusIconId +
                ", priority=" + priority +
                ", statusInfo='" + statusInfo + '\'' +
                ", animationType='" + animationType + '}';
    }
}
