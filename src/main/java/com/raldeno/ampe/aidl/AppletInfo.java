/*
 * Parcelable result carrier. writeToParcel writes success as 1 or 0, then code, then message, and
 * the Parcel constructor reads them back in that same order. A field added to one must be added to
 * the other at the same place.
 */
package com.raldeno.ampe.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result an applet service call hands back through IAppletCallback: success, code and message.
 */
public class AppletInfo implements Parcelable {
    public boolean success;
    public int code;
    public String message;

    public AppletInfo() {
    }

    protected AppletInfo(Parcel in) {
        success = in.readInt() != 0;
        code = in.readInt();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(success ? 1 : 0);
        dest.writeInt(code);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild an AppletInfo on the receiving side.
     */
    public static final Creator<AppletInfo> CREATOR = new Creator<AppletInfo>() {
        @Override
        public AppletInfo createFromParcel(Parcel in) {
            return new AppletInfo(in);
        }

        @Override
        public AppletInfo[] newArray(int size) {
            return new AppletInfo[size];
        }
    };

    @Override
    public String toString() {
        return "AppletInfo{success=" + success + ", code=" + code + ", message=" + message + "}";
    }
}
