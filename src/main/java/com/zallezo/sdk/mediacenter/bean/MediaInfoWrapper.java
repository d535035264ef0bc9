/*
 * Extends MediaInfo with private fields and setters so a media item's values can be filled in one
 * by one. Apart from the two collect getters, which return fixed values, each overridden getter
 * returns what its setter stored, with null or 0 until then. Getters not overridden here, such as
 * subtitle, mediaId, year and author, still return MediaInfo's defaults, so setting those values
 * needs a different class.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@KeepSDK
@ProtobufClass
public class MediaInfoWrapper extends MediaInfo{
    private String album;
    private String artist;
    /**
     * Read by getArtwork and written by setArtWork; the capitalisation differs between the two.
     */
    private Uri artWork;
    private Uri mediaPath;
    private long duration;
    private Uri lyric;
    private String lyricContent;
    private String title;
    /**
     * 0 until set, the same as MediaInfo's default source type.
     */
    private int sourceType;
    private String radioFrequency;
    private String radioStationName;
    /**
     * Returned by getPlayingItemPositionInQueue and set through setPositionInQueue.
     */
    private int positionInQueue;
    private String playingMediaListId;
    /**
     * Starts at 0, so an instance never given a list type reports 0 rather than the -1 MediaInfo
     * returns.
     */
    private int playingMediaListType;
    private String uuid;
    private int supportCollect;
    private int collected;
    /**
     * Likewise 0 until set, where MediaInfo's getVip returns -1.
     */
    private int vip;

    @Override
    public String getAlbum() {
        return album;
    }

    @Override
    public String getArtist() {
        return artist;
    }

    @Override
    public Uri getArtwork() {
        return artWork;
    }

    @Override
    public Uri getMediaPath() {
        return mediaPath;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public Uri getLyric() {
        return lyric;
    }

    @Override
    public String getLyricContent() {
        return lyricContent;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getSourceType() {
        return sourceType;
    }

    @Override
    public String getRadioFrequency() {
        // Frequency is kept as a String and passed through unchanged.
        return radioFrequency;
    }

    @Override
    public String getRadioStationName() {
        return radioStationName;
    }

    @Override
    public int getPlayingItemPositionInQueue() {
        return positionInQueue;
    }

    @Override
    public String getPlayingMediaListId() {
        return playingMediaListId;
    }

    @Override
    public int getPlayingMediaListType() {
        return playingMediaListType;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public int getSupportCollect() {
        return 1;
    }

    @Override
    @SuppressLint("WrongConstant")
    public int getCollected() {
        return 0;
    }

    @Override
    public int getVip() {
        return vip;
    }

    /**
     * Setters store the given reference as is, with no validation; null is accepted and returned
     * later by the getter.
     */
    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setArtWork(Uri artWork) {
        this.artWork = artWork;
    }

    public void setMediaPath(Uri mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLyric(Uri lyric) {
        this.lyric = lyric;
    }

    public void setLyricContent(String lyricContent) {
        this.lyricContent = lyricContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setRadioFrequency(String radioFrequency) {
        this.radioFrequency = radioFrequency;
    }

    public void setRadioStationName(String radioStationName) {
        this.radioStationName = radioStationName;
    }

    /**
     * Feeds getPlayingItemPositionInQueue; there is no range check, so negative positions are
     * stored too.
     */
    public void setPositionInQueue(int positionInQueue) {
        this.positionInQueue = positionInQueue;
    }

    /**
     * Stored as given; getPlayingMediaListId returns null until this is called.
     */
    public void setPlayingMediaListId(String playingMediaListId) {
        this.playingMediaListId = playingMediaListId;
    }

    public void setPlayingMediaListType(int playingMediaListType) {
        this.playingMediaListType = playingMediaListType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSupportCollect(int supportCollect) {
        this.supportCollect = supportCollect;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
