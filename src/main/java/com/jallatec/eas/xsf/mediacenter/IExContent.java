/*
 * Parcelable holder that pairs a string payload with a list of PendingIntents so both can travel
 * in a Parcel. writeToParcel writes the string and then the typed list, and the Parcel constructor
 * reads them back in that same order. CREATOR builds new instances through that constructor.
 */
package com.jallatec.eas.xsf.mediacenter;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@KeepSDK
@ProtobufClass
public class IExContent implements Parcelable {
    private String data;
    private List<PendingIntent> pendingIntents;

    public IExContent() {
    }

    public IExContent(Parcel parcel) {
        // Reads must follow the order in writeToParcel, string first and then the list; swapping
        // them would misread the parcel.
        data = parcel.readString();
        pendingIntents = parcel.createTypedArrayList(PendingIntent.CREATOR);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<PendingIntent> getPendingIntents() {
        return pendingIntents;
    }

    public void setPendingIntents(List<PendingIntent> pendingIntents) {
        this.pendingIntents = pendingIntents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
        // A null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(pendingIntents);
    }

    public static final Parcelable.Creator<IExContent> CREATOR = new Parcelable.Creator() {
        @Override
        public IExContent createFromParcel(Parcel parcel) {
            return new IExContent(parcel);
        }

            @Override
            public IExContent[] newArray(int i) {
                return new IExContent[i];
            }
        };
}
