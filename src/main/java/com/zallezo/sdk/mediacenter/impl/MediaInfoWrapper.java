/*
 * Presents an IMedia as a MediaInfo by forwarding each overridden getter to the wrapped object.
 * The wrapper keeps no copies. Each call reads the IMedia at that moment, so later changes to it
 * show through. It adds no null checks or defaults, so whatever the IMedia returns, including
 * null, reaches the caller unchanged.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.MediaInfo;

final class MediaInfoWrapper extends MediaInfo {
    /**
     * Source for all getters. It is final and set only in the constructor, so one wrapper always
     * reads the same IMedia. A null passed in is stored as is and makes any getter throw
     * NullPointerException.
     */
    final IMedia media;

    /**
     * RecoveryMediaListInfo builds one of these for each IMedia when it converts a media list.
     */
    public MediaInfoWrapper(IMedia iMedia) {
        this.media = iMedia;
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getAlbum() {
        return this.media.getAlbum();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final int getAlbumIndex() {
        return this.media.getAlbumIndex();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getArtist() {
        return this.media.getArtist();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final Uri getArtwork() {
        return this.media.getArtwork();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getAuthor() {
        return this.media.getAuthor();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getCategoryStr() {
        return this.media.getCategoryStr();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    @SuppressLint({"WrongConstant"})
    public final int getCollected() {
        return this.media.getCollected();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getComposer() {
        return this.media.getComposer();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getDescription() {
        return this.media.getDescription();
    }

    /**
     * The duration is passed through as the IMedia reports it, with no unit conversion or
     * clamping, so zero or negative values reach callers unchanged.
     */
    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final long getDuration() {
        return this.media.getDuration();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final Uri getLyric() {
        return this.media.getLyric();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getLyricContent() {
        return this.media.getLyricContent();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getMediaCp() {
        return this.media.getMediaCp();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getMediaId() {
        return this.media.getMediaId();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final Uri getMediaPath() {
        return this.media.getMediaPath();
    }

    /**
     * There is no bounds check against any queue, so the position keeps whatever range the IMedia
     * reports.
     */
    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final int getPlayingItemPositionInQueue() {
        return this.media.getPlayingItemPositionInQueue();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getPlayingMediaListId() {
        return this.media.getPlayingMediaListId();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final int getPlayingMediaListType() {
        return this.media.getPlayingMediaListType();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getRadioFrequency() {
        return this.media.getRadioFrequency();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getRadioStationName() {
        return this.media.getRadioStationName();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getRating() {
        return this.media.getRating();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final int getSourceType() {
        return this.media.getSourceType();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getSubCategoryStr() {
        return this.media.getSubCategoryStr();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getSubtitle() {
        return this.media.getSubtitle();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    @SuppressLint({"WrongConstant"})
    public final int getSupportCollect() {
        return this.media.getSupportCollect();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getTargetType() {
        return this.media.getTargetType();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getTitle() {
        return this.media.getTitle();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getUuid() {
        return this.media.getUuid();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final int getVip() {
        return this.media.getVip();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaInfo
    public final String getYear() {
        return this.media.getYear();
    }
}
