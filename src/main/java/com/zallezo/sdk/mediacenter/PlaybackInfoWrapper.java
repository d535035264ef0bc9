/*
 * Exposes a MusicPlaybackInfo through the IMusicPlaybackInfo binder stub. updateOriginInfo copies
 * most values into fields, so those getters return a snapshot that changes only when
 * updateOriginInfo runs again. Other getters, such as play position, launch and player intents and
 * display id, call the stored origin object on each request and so see its current values. With no
 * origin stored, those delegating getters fall back to fixed values such as 0, false or null.
 * Several string getters turn null into an empty string.
 */
package com.zallezo.sdk.mediacenter;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.RemoteException;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.base.utils.LogHelper;

@ProtobufClass
@KeepSDK
public class PlaybackInfoWrapper extends IMusicPlaybackInfo.Stub {
    /**
     * Log tag used when the display-specific launch intent is requested.
     */
    private static final String TAG = "PlaybackInfoWrapper";

    /**
     * The last non-null info given to updateOriginInfo, read on each call by the delegating
     * getters. It is null only when the constructor received null.
     */
    private MusicPlaybackInfo mOriginClazz;

    private int loopMode;
    private int playbackStatus;
    /**
     * This -1, the later -1 for the list type and the true for the two support flags last only
     * until a non-null info is copied in, because updateOriginInfo overwrites each of them.
     */
    private int vip = -1;
    private int dataType;
    private int collectType;

    private Uri artwork;
    private Uri previousArtwork;
    private Uri nextArtwork;
    private Uri mediaPath;
    private Uri lyric;

    private long duration;

    private boolean isSupportDownload;
    private boolean isCollected;
    private boolean isSupportCollect;
    private boolean isDownloaded;

    private String title;
    private String album;
    private String artist;
    private String lyricContent;
    private String currentLyricSentence;
    private String uuid;
    private String appName;
    private String appIcon;
    private String packageName;
    private String radioFrequency;
    private String radioStationName;
    private String playingMediaListId;
    private String mediaPartListId;
    private String videoType;
    private String dramaInfo;
    private int playingItemPositionInQueue;

    private PendingIntent launchIntent;
    private int radioMode;
    private int sourceType;
    private boolean isSupportLoopModeSwitch = true;
    private int playingMediaListType = -1;
    private PendingIntent playerIntent;
    private boolean isSupportVrCtrlPlayStatus = true;

    public PlaybackInfoWrapper(MusicPlaybackInfo info){
        // A null info leaves every field at its initializer and the origin null.
        this.updateOriginInfo(info);
    }

    public void updateOriginInfo(MusicPlaybackInfo info){
        // Null is ignored, so the previous snapshot and origin stay in place rather than being
        // cleared.
        if(info == null){
            return;
        }
        // Stored before the copies so that the delegating getters read the same object the
        // snapshot fields came from.
        mOriginClazz = info;
        // Each value is read once here, so later changes inside info are not seen by the snapshot
        // getters until the next call.
        title = info.getTitle();
        artist = info.getArtist();
        album = info.getAlbum();
        duration = info.getDuration();
        playingItemPositionInQueue = info.getPlayingItemPositionInQueue();
        sourceType = info.getSourceType();
        mediaPath = info.getMediaPath();
        playbackStatus = info.getPlaybackStatus();
        lyricContent = info.getLyricContent();
        lyric = info.getLyric();
        currentLyricSentence = info.getCurrentLyricSentence();
        previousArtwork = info.getPreviousArtwork();
        artwork = info.getArtwork();
        nextArtwork = info.getNextArtwork();
        loopMode = info.getLoopMode();
        radioMode = info.getRadioMode();
        isSupportCollect = info.isSupportCollect();
        isCollected = info.isCollected();
        isSupportDownload = info.isSupportDownload();
        isDownloaded = info.isDownloaded();
        uuid = info.getUuid();
        appName = info.getAppName();
        appIcon = info.getAppIcon();
        packageName = info.getPackageName();
        isSupportLoopModeSwitch = info.isSupportLoopModeSwitch();
        isSupportVrCtrlPlayStatus = info.isSupportVrCtrlPlayStatus();
        radioFrequency = info.getRadioFrequency();
        radioStationName = info.getRadioStationName();
        playingMediaListId = info.getPlayingMediaListId();
        vip = info.getVip();
        playingMediaListType = info.getPlayingMediaListType();
        playerIntent = info.getPlayerIntent();
        dataType = info.getDataType();
        mediaPartListId = info.getMediaPartListId();
        collectType = info.getCollectType();
        videoType = info.getVideoType();
        dramaInfo = info.getDramaInfo();
    }

    public MusicPlaybackInfo getOriginClazz() {
        return mOriginClazz;
    }

    @Override
    public String getUuid() throws RemoteException {
        return uuid;
    }

    @Override
    public String getPackageName() throws RemoteException {
        return packageName;
    }

    @Override
    public String getRadioStationName() throws RemoteException {
        return radioStationName;
    }

    @Override
    public String getRadioFrequency() {
        // Null becomes an empty string here, as in the title, artist, album, lyric text and
        // current lyric sentence getters. The URI, id and app name fields are returned unchanged,
        // even when null.
        if(radioFrequency == null){
            return "";
        }
        return radioFrequency;
    }

    @Override
    public long getPlayPosition() throws RemoteException {
        // Asked of the origin each time, so the position stays current between updates; it is 0
        // when no origin is set.
        if(getOriginClazz() != null){
            return getOriginClazz().getPlayPosition();
        }
        return 0L;
    }

    @Override
    public boolean isDownloaded() throws RemoteException {
        return isDownloaded;
    }

    @Override
    public boolean isSupportCollect() throws RemoteException {
        return isSupportCollect;
    }

    @Override
    public boolean isCollected() throws RemoteException {
        return isCollected;
    }

    @Override
    public int getCollectType() throws RemoteException {
        return collectType;
    }

    @Override
    public int getDataType() throws RemoteException {
        return dataType;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /**
     * Returned from the snapshot, so it stays 0 if no info was ever copied.
     */
    @Override
    public int getSourceType() throws RemoteException {
        return sourceType;
    }

    @Override
    public int getPlaybackStatus() throws RemoteException {
        return playbackStatus;
    }

    @Override
    public String getCurrentLyricSentence() throws RemoteException {
        if(currentLyricSentence == null){
            return "";
        }
        return currentLyricSentence;
    }

    @Override
    public Uri getLyric() throws RemoteException {
        return lyric;
    }

    /**
     * Queue position from the snapshot, 0 if no info was ever copied.
     */
    @Override
    public int getPlayingItemPositionInQueue() throws RemoteException {
        return playingItemPositionInQueue;
    }

    @Override
    public int getExtraPlayInfoVisibility() throws RemoteException {
        if(getOriginClazz() != null){
            return getOriginClazz().getExtraPlayInfoVisibility();
        }
        return 0;
    }

    @Override
    public String getExtraJson() throws RemoteException {
        if(getOriginClazz() != null){
            return getOriginClazz().getExtraJson();
        }
        return null;
    }

    @Override
    public int getPlayControllerSupport() throws RemoteException {
        // With an origin, its value is passed through. Without one, binary 111 parses to 7, which
        // sets the lowest three bits.
        if(getOriginClazz() != null){
            return getOriginClazz().getPlayControllerSupport();
        }
        // all controller flags enabled by default
        return Integer.parseInt("111", 2);
    }

    @Override
    public boolean isSupportDragProgress() throws RemoteException {
        // Progress dragging is reported as unsupported when there is no origin.
        if(getOriginClazz() != null){
            return getOriginClazz().isSupportDragProgress();
        }
        return false;
    }

    @Override
    public String buttonText() throws RemoteException {
        // Button text and button action both come from the origin and are null without one.
        if(getOriginClazz() != null){
            return getOriginClazz().buttonText();
        }
        return null;
    }

    @Override
    public String buttonAction() throws RemoteException {
        if(getOriginClazz() != null){
            return getOriginClazz().buttonAction();
        }
        return null;
    }

    @Override
    public String getAlbum() throws RemoteException {
        if(album == null){
            return "";
        }
        return album;
    }

    @Override
    public String getArtist() {
        if(artist == null){
            return "";
        }
        return artist;
    }

    @Override
    public String getTitle() {
        if(title == null){
            return "";
        }
        return title;
    }

    @Override
    public Uri getArtwork() throws RemoteException {
        // The current, previous and next artwork URIs are returned as copied and may be null.
        return artwork;
    }

    @Override
    public Uri getPreviousArtwork() throws RemoteException {
        return previousArtwork;
    }

    @Override
    public Uri getNextArtwork() throws RemoteException {
        return nextArtwork;
    }

    @Override
    public Uri getMediaPath() throws RemoteException {
        return mediaPath;
    }

    @Override
    public String getLyricContent() throws RemoteException {
        if(lyricContent == null){
            return "";
        }
        return lyricContent;
    }

    @Override
    public int getLoopMode() throws RemoteException {
        return loopMode;
    }

    @Override
    public int getRadioMode() throws RemoteException {
        return radioMode;
    }

    @Override
    public boolean isSupportLoopModeSwitch() throws RemoteException {
        // True until a copied info reports otherwise; the VR play-status flag below follows the
        // same rule.
        return isSupportLoopModeSwitch;
    }

    @Override
    public boolean isSupportVrCtrlPlayStatus() throws RemoteException {
        return isSupportVrCtrlPlayStatus;
    }

    @Override
    public boolean isSupportDownload() throws RemoteException {
        return isSupportDownload;
    }

    @Override
    public String getAppName() throws RemoteException {
        return appName;
    }

    @Override
    public String getAppIcon() throws RemoteException {
        return appIcon;
    }

    @Override
    public PendingIntent getLaunchIntent() throws RemoteException {
        // Fetched from the origin on each call, so an intent replaced there is seen without
        // calling updateOriginInfo. It is null when no origin is set.
        if(getOriginClazz() != null){
            return getOriginClazz().getLaunchIntent();
        }
        return null;
    }

    @Override
    public PendingIntent getLaunchIntentByDisplayId(int displayId) throws RemoteException {
        // Logs the requested display id and the origin before handing the id to the origin's
        // display-specific overload.
        LogHelper.d(TAG, "getLaunchIntentByDisplayId->" + displayId + ", getOriginClazz=" + getOriginClazz());
        if(getOriginClazz() != null){
            return getOriginClazz().getLaunchIntent(displayId);
        }

        return null;
    }

    @Override
    public PendingIntent getPlayerIntent() throws RemoteException {
        // The same per-call lookup as the launch intent, and null without an origin.
        if(getOriginClazz() != null){
            return getOriginClazz().getPlayerIntent();
        }
        return null;
    }

    @Override
    public PendingIntent getPlayerIntentByDisplayId(int displayId) throws RemoteException {
        // Passes the display id through to the origin's overload; null without an origin.
        if(getOriginClazz() != null){
            return getOriginClazz().getPlayerIntent(displayId);
        }
        return null;
    }

    @Override
    public int getExtraControllerVisibility() throws RemoteException {
        if(getOriginClazz() != null){
            return getOriginClazz().getExtraControllerVisibility();
        }
        return 0;
    }

    @Override
    public int getPlayDisplayId() throws RemoteException {
        // Display id falls back to 0 without an origin, like the other int values read from the
        // origin.
        if(getOriginClazz() != null){
            return getOriginClazz().getPlayDisplayId();
        }
        return 0;
    }

    @Override
    public String getPlayingMediaListId() throws RemoteException {
        // List id, list type and vip come from the snapshot. The type and vip stay -1 when no info
        // has been copied.
        return playingMediaListId;
    }

    @Override
    public int getPlayingMediaListType() throws RemoteException {
        return playingMediaListType;
    }

    @Override
    public int getVip() throws RemoteException {
        return vip;
    }

    @Override
    public String getMediaPartListId() throws RemoteException {
        return mediaPartListId;
    }

    @Override
    public String getVideoType() throws RemoteException {
        return videoType;
    }

    @Override
    public String getDramaInfo() throws RemoteException {
        return dramaInfo;
    }

    @Override
    public boolean hasMediaCardBanner() throws RemoteException {
        // Banner flag, icon resource and media category are read from the origin on each call and
        // default to false, 0 and 0.
        if(getOriginClazz() != null){
            return getOriginClazz().hasMediaCardBanner();
        }
        return false;
    }

    @Override
    public int getAppIconRes() throws RemoteException {
        if(getOriginClazz() != null){
            return getOriginClazz().getAppIconRes();
        }
        return 0;
    }

    @Override
    public int getMediaCategory() throws RemoteException {
        if(getOriginClazz() != null){
            return getOriginClazz().getMediaCategory();
        }
        return 0;
    }
}
