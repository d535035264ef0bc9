/*
 * Carries a content entry's id, title, background Uri and PendingIntent from one process to
 * another. The sending side builds it from an AbstractContent, writeToParcel flattens the four
 * values in a fixed order, and CREATOR rebuilds it through the Parcel constructor, which must read
 * them back in that same order. Instances are read-only after construction.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A content entry as it crosses the binder.
 */
public class IContent implements Parcelable {
    private String id;
    private String title;
    private Uri background;
    private PendingIntent pendingIntent;

    public IContent() {
    }

    /**
     * Copies a content entry, for it to cross the binder.
     */
    public IContent(AbstractContent content) {
        // Takes the four values from content as they are; a null content throws
        // NullPointerException here.
        this.id = content.getId();
        this.title = content.getTitle();
        this.background = content.getBackground();
        this.pendingIntent = content.getPendingIntent();
    }

    protected IContent(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        // readParcelable returns null when writeParcelable was given a null Uri or PendingIntent,
        // so absent values survive the round trip.
        this.background = in.readParcelable(Uri.class.getClassLoader());
        this.pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Uri getBackground() {
        return background;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: id, title, background, pendingIntent.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeParcelable(background, flags);
        dest.writeParcelable(pendingIntent, flags);
    }

    public static final Creator<IContent> CREATOR = new Creator<IContent>() {
        @Override
        public IContent createFromParcel(Parcel source) {
            return new IContent(source);
        }

        @Override
        public IContent[] newArray(int size) {
            return new IContent[size];
        }
    };

    @Override
    public String toString() {
        return "IContent{id=" + id + ", title=" + title + ", background=" + background + ", pendingIntent=" + pendingIntent + "}";
    }
}
