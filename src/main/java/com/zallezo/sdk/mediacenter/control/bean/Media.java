/*
 * Holds the descriptive fields of one playlist entry as a mutable bean with a getter and a setter
 * per field and no checks. Unset strings and Uris stay null and unset numbers stay 0. Its collect
 * flags are ints where MusicPlaybackInfo keeps the same ideas as booleans, and toString prints
 * only the first six fields.
 */
package com.zallezo.sdk.mediacenter.control.bean;

import android.net.Uri;

/**
 * A media item of a playlist, as a media controller receives it.
 */
public class Media {
    /**
     * No equals or hashCode is defined, so two Media objects with identical fields are still
     * unequal in lists and sets. mediaId, uuid and playingMediaListId are separate strings with no
     * link enforced between them.
     */
    private String mediaId;
    /**
     * Kept as a raw int, as in MusicPlaybackInfo and IMediaController.updatePlaylist; no range is
     * checked here.
     */
    private int sourceType;
    private String mediaCp;
    private Uri mediaPath;
    private String title;
    private String subtitle;
    private String album;
    private int albumIndex;
    private String artist;
    private String author;
    private String composer;
    private Uri artWork;
    /**
     * Lyrics come two ways, lyric as a Uri and lyricContent as text, and neither is derived from
     * the other.
     */
    private Uri lyric;
    private String lyricContent;
    private String description;
    /**
     * Stored as given with no unit conversion; 0 until set.
     */
    private long duration;
    private String year;
    private String rating;
    /**
     * A plain int position; nothing keeps it in step with the item's actual index in any list.
     */
    private int positionInQueue;
    private String radioFrequency;
    private String radioStationName;
    private String categoryStr;
    private String subCategoryStr;
    private String targetType;
    private String uuid;
    /**
     * vip, supportCollect and collected are ints, not booleans, so any int is accepted.
     * MusicPlaybackInfo holds supportCollect and collected as booleans, so code copying between
     * the two has to map the int to a boolean.
     */
    private int vip;
    private String playingMediaListId;
    private int playingMediaListType;
    private int supportCollect;
    private int collected;

    public String getMediaId() {
        return mediaId;
    }

    /**
     * Every setter stores the value given, with no null check.
     */
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getMediaCp() {
        return mediaCp;
    }

    public void setMediaCp(String mediaCp) {
        this.mediaCp = mediaCp;
    }

    public Uri getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(Uri mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public int getAlbumIndex() {
        return albumIndex;
    }

    public void setAlbumIndex(int albumIndex) {
        this.albumIndex = albumIndex;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public Uri getArtWork() {
        return artWork;
    }

    public void setArtWork(Uri artWork) {
        this.artWork = artWork;
    }

    public Uri getLyric() {
        return lyric;
    }

    public void setLyric(Uri lyric) {
        this.lyric = lyric;
    }

    public String getLyricContent() {
        return lyricContent;
    }

    public void setLyricContent(String lyricContent) {
        this.lyricContent = lyricContent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getPositionInQueue() {
        return positionInQueue;
    }

    public void setPositionInQueue(int positionInQueue) {
        this.positionInQueue = positionInQueue;
    }

    public String getRadioFrequency() {
        return radioFrequency;
    }

    public void setRadioFrequency(String radioFrequency) {
        this.radioFrequency = radioFrequency;
    }

    public String getRadioStationName() {
        return radioStationName;
    }

    public void setRadioStationName(String radioStationName) {
        this.radioStationName = radioStationName;
    }

    public String getCategoryStr() {
        return categoryStr;
    }

    public void setCategoryStr(String categoryStr) {
        this.categoryStr = categoryStr;
    }

    public String getSubCategoryStr() {
        return subCategoryStr;
    }

    public void setSubCategoryStr(String subCategoryStr) {
        this.subCategoryStr = subCategoryStr;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getPlayingMediaListId() {
        return playingMediaListId;
    }

    public void setPlayingMediaListId(String playingMediaListId) {
        this.playingMediaListId = playingMediaListId;
    }

    public int getPlayingMediaListType() {
        return playingMediaListType;
    }

    public void setPlayingMediaListType(int playingMediaListType) {
        this.playingMediaListType = playingMediaListType;
    }

    public int getSupportCollect() {
        return supportCollect;
    }

    public void setSupportCollect(int supportCollect) {
        this.supportCollect = supportCollect;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    @Override
    public String toString() {
        // Only mediaId, sourceType, mediaCp, mediaPath, title and subtitle appear. Two entries
        // that differ only in, say, duration or artist print the same string.
        return "Media{mediaId=" + mediaId + ", sourceType=" + sourceType + ", mediaCp=" + mediaCp + ", mediaPath=" + mediaPath + ", title=" + title + ", subtitle=" + subtitle + "}";
    }
}
