/*
 * Parcelable pair of an event name and an event-parameter string. writeToParcel and the Parcel
 * constructor both go name first, then params; swapping either order would swap the two values on
 * the receiving side.
 */
package com.alipay.arome.ext_client_api.data;

import android.os.Parcel;
import android.os.Parcelable;

public class NativeBundle implements Parcelable {
    public String eventName;
    public String eventParams;

    public static final Parcelable.Creator<NativeBundle> CREATOR = new Parcelable.Creator<NativeBundle>() {
        @Override
        public NativeBundle createFromParcel(Parcel in) {
            return new NativeBundle(in);
        }

        @Override
        public NativeBundle[] newArray(int size) {
            return new NativeBundle[size];
        }
    };

    /**
     * Params are kept as a single opaque string; nothing in this class parses them.
     */
    public NativeBundle(String eventName, String eventParams) {
        this.eventName = eventName;
        this.eventParams = eventParams;
    }

    public NativeBundle(Parcel in) {
        eventName = in.readString();
        eventParams = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventName);
        dest.writeString(eventParams);
    }
}
