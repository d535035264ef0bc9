/*
 * Wraps a list of IMediaList so it can be sent through a Parcel. writeToParcel and the Parcel
 * constructor, used by CREATOR, must keep the same single typed-list layout.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@KeepSDK
@ProtobufClass
public class IMediaLists implements Parcelable{
    private List<IMediaList>  mediaLists;

    public IMediaLists() {
    }

    public List<IMediaList> getMediaLists() {
        return mediaLists;
    }

    public void setMediaLists(List<IMediaList> mediaLists) {
        this.mediaLists = mediaLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list round-trips as null and an empty list as empty.
        dest.writeTypedList(this.mediaLists);
    }

    public IMediaLists(Parcel in) {
        // IMediaList.CREATOR rebuilds each element, and the result is a new ArrayList rather than
        // the sender's list.
        this.mediaLists = in.createTypedArrayList(IMediaList.CREATOR);
    }

    public static final Creator<IMediaLists> CREATOR = new Creator<IMediaLists>() {
        @Override
        public IMediaLists createFromParcel(Parcel source) {
            return new IMediaLists(source);
        }

        @Override
        public IMediaLists[] newArray(int size) {
            return new IMediaLists[size];
        }
    };
}
