/*
 * Base class for the receiving end of media center notices. It mirrors IMediaController's methods
 * but takes the plain Media and MusicPlaybackInfo beans in place of the parcelled IMedia and the
 * binder-based IMusicPlaybackInfo. Every method is an empty default, so a subclass overrides only
 * the notices it needs.
 */
package com.zallezo.sdk.mediacenter.control;

import com.zallezo.sdk.mediacenter.bean.IMediaContentType;
import com.zallezo.sdk.mediacenter.control.bean.Media;
import com.zallezo.sdk.mediacenter.control.bean.MusicPlaybackInfo;

import java.util.List;

/**
 * A media controller of an app (a media card, a voice assistant): registered with the media center,
 * it is told what plays. Each notice does nothing until the app overrides it.
 */
public abstract class MediaController {

    /**
     * Unlike the playlist and playback notices, this one keeps the IMediaContentType type of the
     * binder interface.
     */
    public void updateMediaContentTypeList(List<IMediaContentType> mediaContentTypeList) {
    }

    public void updatePlaylist(int sourceType, List<Media> playlist) {
    }

    public void updatePlaybackInfo(MusicPlaybackInfo playbackInfo) {
    }

    public void updateCurrentProgress(long timeMs) {
    }

    public void updateErrorMsg(int errorCode, String extras) {
    }

    public void onControllerChanged(String controllerPackageName) {
    }

    public void onSetFloatViewVisibility(int visiable, int displayId, String requestPackageName) {
    }

    public void onSetFloatViewShowMode(int showMode, String requestPackageName) {
    }

    public void onScreenVideoMessageChange(String params) {
    }
}
