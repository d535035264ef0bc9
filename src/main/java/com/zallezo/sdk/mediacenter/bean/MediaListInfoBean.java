/*
 * Settable MediaListInfo: each setter stores a value and the matching getter returns it.
 * getArtwork is not overridden, so it keeps returning null from MediaListInfo.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@ProtobufClass
public class MediaListInfoBean extends MediaListInfo {
    /**
     * Holds the list reference handed to setMediaList, not a copy, so later changes to that list
     * show here.
     */
    private List<MediaInfo> mediaList;
    /**
     * Both int fields start at 0 until set, not the -1 that MediaListInfo returns.
     */
    private int mediaListType;
    /**
     * Public, so it can be read or written directly as well as through its getter and setter.
     */
    public String mediaListId;
    private int sourceType;
    private String title;
    private PendingIntent pendingIntent;

    @Override
    public List<MediaInfo> getMediaList() {
        return mediaList;
    }

    @Override
    public String getMediaListId() {
        return mediaListId;
    }

    @Override
    public int getMediaListType() {
        return mediaListType;
    }

    @Override
    public int getSourceType() {
        return sourceType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setMediaList(List<MediaInfo> playList) {
        this.mediaList = playList;
    }

    public void setMediaListType(int mediaListType) {
        this.mediaListType = mediaListType;
    }

    public void setMediaListId(String mediaListId) {
        this.mediaListId = mediaListId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
