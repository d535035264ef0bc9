/*
 * Parcelable holder for a saved media list: its id, list type, source type, title and IMedia
 * items. The Parcel constructor and writeToParcel must keep the same field order, because the
 * parcel carries no field names. CREATOR is what IMusicRecoveryListener and IStateRecoverApiSvc
 * use to rebuild it.
 */
package com.zallezo.sdk.mediacenter.staterecover;

import android.os.Parcel;
import android.os.Parcelable;
import com.zallezo.sdk.mediacenter.bean.IMedia;
import java.util.List;

/**
 * The media list saved for state recovery, as the media center returns it.
 */
public class IRecoveryMediaMetaInfo implements Parcelable {
    private String mediaListId;
    private int mediaListType;
    private int sourceType;
    private String title;
    private List<IMedia> mediaList;

    public IRecoveryMediaMetaInfo() {
    }

    /**
     * Reads fields in writeToParcel's order: id, list type, source type, title, then the list.
     */
    protected IRecoveryMediaMetaInfo(Parcel in) {
        this.mediaListId = in.readString();
        this.mediaListType = in.readInt();
        this.sourceType = in.readInt();
        this.title = in.readString();
        // A list written as null comes back as null, not as an empty list.
        this.mediaList = in.createTypedArrayList(IMedia.CREATOR);
    }

    public String getMediaListId() {
        return mediaListId;
    }

    public int getMediaListType() {
        return mediaListType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null.
     */
    public List<IMedia> getMediaList() {
        return mediaList;
    }

    @Override
    public int describeContents() {
        // Flags no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaListId);
        dest.writeInt(mediaListType);
        dest.writeInt(sourceType);
        dest.writeString(title);
        dest.writeTypedList(mediaList);
    }

    public static final Creator<IRecoveryMediaMetaInfo> CREATOR = new Creator<IRecoveryMediaMetaInfo>() {
        @Override
        public IRecoveryMediaMetaInfo createFromParcel(Parcel source) {
            return new IRecoveryMediaMetaInfo(source);
        }

        @Override
        public IRecoveryMediaMetaInfo[] newArray(int size) {
            return new IRecoveryMediaMetaInfo[size];
        }
    };

    @Override
    public String toString() {
        return "IRecoveryMediaMetaInfo{mediaListId=" + mediaListId + ", mediaListType=" + mediaListType + ", sourceType=" + sourceType + ", title=" + title + ", mediaList=" + mediaList + "}";
    }
}
