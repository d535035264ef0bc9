/*
 * Defines the callbacks a music app overrides so the media center can control and query it:
 * selection, transport controls, loop mode, collect and download, progress, lists, and media-part
 * play or pause. Overloads that take source, device and an OnWidgetCtrlOpCallback are separate
 * methods from the plain forms, so an app must override each form it wants to handle. None of the
 * defaults touch any state.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.MusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.callback.OnWidgetCtrlOpCallback;

import java.util.List;

/**
 * A music app's client of the media center: the app registers it, and the media center drives
 * playback and reads the app's state through it (MusicClientWrapper forwards each binder call
 * here). Every method answers "not handled" until the app overrides it: false for commands, null
 * for data, 0 for numbers. The *Async forms report their outcome through the callback given.
 */
@KeepSDK
public abstract class MusicClient {

    public boolean onMediaSelected(MediaInfo mediaInfo) {
        return false;
    }

    public boolean onMediaSelected(int sourceType, String media) {
        return false;
    }

    /**
     * The callback form still returns a boolean; this default neither returns true nor calls
     * callback.
     */
    public boolean onMediaSelected(int source, int device, int sourceType, String uuid, OnWidgetCtrlOpCallback callback) {
        return false;
    }

    public List<MediaInfo> getPlaylist(int sourceType) {
        return null;
    }

    public boolean onCollect(int sourceType, boolean isCollect) {
        return false;
    }

    public boolean onDownload(int sourceType, boolean isDownload) {
        return false;
    }

    public boolean onMediaQualityChange(int mediaQualityMode) {
        return false;
    }

    /**
     * Returns nothing, so there is no not-handled value for the caller to see.
     */
    public void operationType(int type) {
    }

    /**
     * 0 is the default here, so a real source type of 0 cannot be told apart from a method that
     * was never overridden.
     */
    public int getCurrentSourceType() {
        return 0;
    }

    public boolean onSourceChanged(int sourceType, String source) {
        return false;
    }

    public boolean onNext() {
        return false;
    }

    public boolean onNext(int source, int device, OnWidgetCtrlOpCallback callback) {
        return false;
    }

    public boolean onPlayRecommend(RecommendInfo recommendInfo) {
        return false;
    }

    public boolean onCancelRecommend(RecommendInfo recommendInfo) {
        return false;
    }

    public boolean onForward() {
        return false;
    }

    public boolean onRewind() {
        return false;
    }

    public boolean onReplay() {
        return false;
    }

    public boolean onPrevious() {
        return false;
    }

    public boolean onPrevious(int source, int device, OnWidgetCtrlOpCallback callback) {
        return false;
    }

    public boolean onPlay() {
        return false;
    }

    public boolean onPlay(int source, int device, OnWidgetCtrlOpCallback callback) {
        return false;
    }

    public boolean onPause() {
        return false;
    }

    public boolean onPause(int source, int device, OnWidgetCtrlOpCallback callback) {
        return false;
    }

    public boolean onExit() {
        return false;
    }

    public boolean onSourceSelected(int sourceType) {
        return false;
    }

    public boolean onLoopModeChange(int loopModeType) {
        return false;
    }

    public boolean onLoopModeChange(int source, int device, int loopModeType, OnWidgetCtrlOpCallback callback) {
        return false;
    }

    public List<ContentInfo> getContentList() {
        return null;
    }

    public int[] getMediaSourceTypeList() {
        return null;
    }

    public MediaListsInfo getMultiMediaList(int[] mediaListType) {
        return null;
    }

    public boolean selectListMediaPlay(int listTypes, int dataType, String uuid) {
        return false;
    }

    /**
     * Returns 0 by default, the same value a track at its start would report.
     */
    public long getCurrentProgress() {
        return 0;
    }

    public MusicPlaybackInfo getMusicPlaybackInfo() {
        return null;
    }

    /**
     * Returns void despite its name; an override has no return value through which to pass tab
     * info back.
     */
    public void getMediaPartTabInfo(int mediaType) {
    }

    /**
     * There are three ctrlCollect overloads: this one answers an int (0 by default) and the others
     * a boolean. They differ by parameters: (int, boolean), (int, String, boolean) and (int, int,
     * int, boolean, callback).
     */
    public int ctrlCollect(int sourceType, boolean isCollect) {
        return 0;
    }

    public boolean ctrlCollect(int mediaType, String uuid, boolean state) {
        return false;
    }

    public boolean ctrlCollect(int source, int device, int dataType, boolean isCollect, OnWidgetCtrlOpCallback callback) {
        return false;
    }

    public boolean progressDrag(long value) {
        return false;
    }

    public boolean ctrlPlayMediaList(int listType) {
        return false;
    }

    public boolean ctrlPauseMediaList(int listType) {
        return false;
    }

    public boolean ctrlMediaPartPlay(int listType, String tabId, String subTabId) {
        return false;
    }

    public boolean ctrlMediaPartPause(int dataType, String uuid, String listId) {
        return false;
    }

    public boolean ctrlPlayMediaListForMediaPart(int listType, String listId) {
        return false;
    }

    public boolean ctrlPauseMediaListForMediaPart(int listType, String listId) {
        return false;
    }

    public void onMediaCenterFocusChanged(String currentRequestClient) {
    }
}
