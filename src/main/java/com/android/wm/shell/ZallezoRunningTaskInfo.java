/*
 * Parcelable wrapper around one ActivityManager.RunningTaskInfo, so the task view binder calls can
 * pass it as a single typed object.
 */
package com.android.wm.shell;

import android.app.ActivityManager;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A running task as the shell hands it to the launcher's shared task view service over binder.
 */
public class ZallezoRunningTaskInfo implements Parcelable {
    /**
     * May be null; typed writes and reads carry a null through the parcel.
     */
    public ActivityManager.RunningTaskInfo info;

    public ZallezoRunningTaskInfo(ActivityManager.RunningTaskInfo info) {
        this.info = info;
    }

    protected ZallezoRunningTaskInfo(Parcel in) {
        // Must mirror writeToParcel: exactly one typed RunningTaskInfo, null allowed.
        info = in.readTypedObject(ActivityManager.RunningTaskInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(info, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are declared.
        return 0;
    }

    public static final Creator<ZallezoRunningTaskInfo> CREATOR = new Creator<ZallezoRunningTaskInfo>() {
        @Override
        public ZallezoRunningTaskInfo createFromParcel(Parcel in) {
            return new ZallezoRunningTaskInfo(in);
        }

        @Override
        public ZallezoRunningTaskInfo[] newArray(int size) {
            return new ZallezoRunningTaskInfo[size];
        }
    };
}
