/*
 * Carries a media list's id, type, source, title, artwork, PendingIntent and its items across the
 * binder. The copy constructor converts each item to IMedia through MediaBeanHelper. writeToParcel
 * nests the items as a typed list, which the Parcel constructor rebuilds with IMedia.CREATOR, so
 * each item goes through IMedia's own write and read in turn.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A media list as it crosses the binder.
 */
public class IMediaList implements Parcelable {
    private String mediaListId;
    private int mediaListType;
    private int sourceType;
    private String title;
    private Uri artwork;
    private PendingIntent pendingIntent;
    private List<IMedia> mediaList;

    public IMediaList() {
    }

    /**
     * Copies a media list and its items, for it to cross the binder.
     */
    public IMediaList(AbstractMediaListInfo info) {
        this.mediaListId = info.getMediaListId();
        this.mediaListType = info.getMediaListType();
        this.sourceType = info.getSourceType();
        this.title = info.getTitle();
        this.artwork = info.getArtwork();
        this.pendingIntent = info.getPendingIntent();
        // A null item list stays null, and null entries stay null, since getIMediaBeanList maps
        // them one to one.
        this.mediaList = MediaBeanHelper.getIMediaBeanList(info.getMediaList());
    }

    protected IMediaList(Parcel in) {
        this.mediaListId = in.readString();
        this.mediaListType = in.readInt();
        this.sourceType = in.readInt();
        this.title = in.readString();
        this.artwork = in.readParcelable(Uri.class.getClassLoader());
        this.pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        // Yields null when a null list was written; otherwise it yields an ArrayList of the same
        // size with null entries kept in place.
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

    public Uri getArtwork() {
        return artwork;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public List<IMedia> getMediaList() {
        return mediaList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaListId);
        dest.writeInt(mediaListType);
        dest.writeInt(sourceType);
        dest.writeString(title);
        dest.writeParcelable(artwork, flags);
        dest.writeParcelable(pendingIntent, flags);
        // writeTypedList writes the size, then for each entry a 0 for null or a 1 followed by that
        // IMedia's own writeToParcel; for [a, null] that is 2, 1, a's values, 0. It must stay
        // last, matching the read order in the Parcel constructor.
        dest.writeTypedList(mediaList);
    }

    public static final Creator<IMediaList> CREATOR = new Creator<IMediaList>() {
        @Override
        public IMediaList createFromParcel(Parcel source) {
            return new IMediaList(source);
        }

        @Override
        public IMediaList[] newArray(int size) {
            return new IMediaList[size];
        }
    };

    @Override
    public String toString() {
        return "IMediaList{mediaListId=" + mediaListId + ", mediaListType=" + mediaListType + ", sourceType=" + sourceType + ", title=" + title + ", artwork=" + artwork + ", pendingIntent=" + pendingIntent + ", mediaList=" + mediaList + "}";
    }
}
