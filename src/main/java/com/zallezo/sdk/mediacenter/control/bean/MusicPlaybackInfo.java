/*
 * Holds the state of the item now playing: the owning app, artwork for this, the next and the
 * previous item, lyrics, radio and queue details, and intents for opening the app or the player.
 * It is a mutable bean with one getter and setter per field. Nothing is checked or derived, so
 * each value is exactly what the last setter stored, with null, 0 or false before that.
 */
package com.zallezo.sdk.mediacenter.control.bean;

import android.app.PendingIntent;
import android.net.Uri;

/**
 * What is playing, as a media controller receives it.
 */
public class MusicPlaybackInfo {
    private String title;
    private String artist;
    private String album;
    private String appName;
    private String packageName;
    /**
     * appIcon is a String, unlike the artwork fields, which are Uris.
     */
    private String appIcon;
    /**
     * sourceType, playbackStatus, loopMode and radioMode are raw ints; no range is checked here,
     * and their values mean what the code filling them decides.
     */
    private int sourceType;
    private int playbackStatus;
    private int loopMode;
    private long duration;
    private String uuid;
    private Uri mediaPath;
    /**
     * artwork, nextArtwork and previousArtwork are independent fields; nothing keeps them in step
     * when the queue moves.
     */
    private Uri artwork;
    private Uri nextArtwork;
    private Uri previousArtwork;
    /**
     * Lyrics come in three forms: a Uri, the full text and the current sentence. All are stored
     * independently, so currentLyricSentence changes only through its own setter.
     */
    private Uri lyric;
    private String lyricContent;
    private String currentLyricSentence;
    private int radioMode;
    private String radioFrequency;
    private String radioStationName;
    /**
     * Named playingItemPositionInQueue here, where Media uses positionInQueue; both are plain
     * ints.
     */
    private int playingItemPositionInQueue;
    private String playingMediaListId;
    private int playingMediaListType;
    private int vip;
    /**
     * The collect and download flags are booleans, whereas Media keeps supportCollect and
     * collected as ints; vip is an int in both.
     */
    private boolean collected;
    private boolean supportCollect;
    private boolean downloaded;
    private boolean supportDownload;
    /**
     * A PendingIntent lets its holder act with the identity of the app that created it. This bean
     * only holds the two intents, and sending one is left to whoever reads them.
     */
    private PendingIntent launchIntent;
    private PendingIntent playerIntent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getPlaybackStatus() {
        return playbackStatus;
    }

    public void setPlaybackStatus(int playbackStatus) {
        this.playbackStatus = playbackStatus;
    }

    public int getLoopMode() {
        return loopMode;
    }

    public void setLoopMode(int loopMode) {
        this.loopMode = loopMode;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Uri getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(Uri mediaPath) {
        this.mediaPath = mediaPath;
    }

    public Uri getArtwork() {
        return artwork;
    }

    public void setArtwork(Uri artwork) {
        this.artwork = artwork;
    }

    public Uri getNextArtwork() {
        return nextArtwork;
    }

    public void setNextArtwork(Uri nextArtwork) {
        this.nextArtwork = nextArtwork;
    }

    public Uri getPreviousArtwork() {
        return previousArtwork;
    }

    public void setPreviousArtwork(Uri previousArtwork) {
        this.previousArtwork = previousArtwork;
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

    public String getCurrentLyricSentence() {
        return currentLyricSentence;
    }

    public void setCurrentLyricSentence(String currentLyricSentence) {
        this.currentLyricSentence = currentLyricSentence;
    }

    public int getRadioMode() {
        return radioMode;
    }

    public void setRadioMode(int radioMode) {
        this.radioMode = radioMode;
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

    public int getPlayingItemPositionInQueue() {
        return playingItemPositionInQueue;
    }

    public void setPlayingItemPositionInQueue(int playingItemPositionInQueue) {
        this.playingItemPositionInQueue = playingItemPositionInQueue;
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

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * Boolean flags have no null, so an unset value cannot be told apart from false.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isSupportCollect() {
        return supportCollect;
    }

    public void setSupportCollect(boolean supportCollect) {
        this.supportCollect = supportCollect;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isSupportDownload() {
        return supportDownload;
    }

    public void setSupportDownload(boolean supportDownload) {
        this.supportDownload = supportDownload;
    }

    public PendingIntent getLaunchIntent() {
        return launchIntent;
    }

    public void setLaunchIntent(PendingIntent launchIntent) {
        this.launchIntent = launchIntent;
    }

    public PendingIntent getPlayerIntent() {
        return playerIntent;
    }

    public void setPlayerIntent(PendingIntent playerIntent) {
        this.playerIntent = playerIntent;
    }

    @Override
    public String toString() {
        // Only title, artist, album, appName, packageName and appIcon appear, so a change in
        // playback status, position or artwork leaves this string unchanged. No equals is defined
        // either, so two snapshots with equal fields are unequal.
        return "MusicPlaybackInfo{title=" + title + ", artist=" + artist + ", album=" + album + ", appName=" + appName + ", packageName=" + packageName + ", appIcon=" + appIcon + "}";
    }
}
