/*
 * Declares the accessors for one media list: its identity, type and source codes, title, artwork,
 * opening intent and its MediaInfo entries.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;
import android.net.Uri;

import java.util.List;

/** A media list (playlist, album, chart) of a media app. */
public abstract class AbstractMediaListInfo {
    public abstract String getMediaListId();

    public abstract int getMediaListType();

    public abstract List<MediaInfo> getMediaList();

    public abstract int getSourceType();

    public abstract String getTitle();

    public abstract PendingIntent getPendingIntent();

    public abstract Uri getArtwork();
}
