/*
 * Adapts a remote IMusicPlaybackInfo into the local MusicPlaybackInfo type, so callers can read
 * playback state without handling RemoteException. Each getter makes one call across the interface
 * and returns its answer. If that call throws RemoteException, the stack trace is printed and a
 * fallback is returned instead. The fallback is either the superclass's own value or a fixed
 * literal: null for objects and strings, 0 or 0L for numbers, false for most flags, and -1 for the
 * playing list type. Nothing is cached, so getters read in a row may see different playback
 * states. Only RemoteException is caught; any other exception from the interface reaches the
 * caller.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.MusicPlaybackInfo;

final class MusicPlaybackInfoWrapper extends MusicPlaybackInfo {
    /**
     * Remote interface behind every getter. It is final and set only in the constructor, so one
     * wrapper always talks to the same playback source.
     */
    final IMusicPlaybackInfo playbackInfo;

    public MusicPlaybackInfoWrapper(IMusicPlaybackInfo iMusicPlaybackInfo) {
        this.playbackInfo = iMusicPlaybackInfo;
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String buttonAction() {
        try {
            return this.playbackInfo.buttonAction();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // On failure, the superclass's buttonAction() supplies the value, so callers get
            // whatever MusicPlaybackInfo itself reports rather than a fixed null.
            return super.buttonAction();
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String buttonText() {
        try {
            return this.playbackInfo.buttonText();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return super.buttonText();
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getAlbum() {
        try {
            return this.playbackInfo.getAlbum();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Failure yields null, which looks the same as a track with no album, so callers must
            // null-check before use.
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getAppIcon() {
        try {
            return this.playbackInfo.getAppIcon();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final int getAppIconRes() {
        try {
            return this.playbackInfo.getAppIconRes();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // The icon resource id falls back to the superclass value rather than 0, matching what
            // a plain MusicPlaybackInfo would report.
            return super.getAppIconRes();
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getAppName() {
        try {
            return this.playbackInfo.getAppName();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getArtist() {
        try {
            return this.playbackInfo.getArtist();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final Uri getArtwork() {
        try {
            return this.playbackInfo.getArtwork();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getCurrentLyricSentence() {
        try {
            return this.playbackInfo.getCurrentLyricSentence();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final long getDuration() {
        try {
            return this.playbackInfo.getDuration();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // A failed call reports 0L, the same as an empty track. Code that divides by the
            // duration, for example position 30000 over duration 0 to get progress, must guard
            // against zero.
            return 0L;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final int getExtraControllerVisibility() {
        try {
            return this.playbackInfo.getExtraControllerVisibility();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // This visibility getter and getExtraPlayInfoVisibility below both defer to the
            // superclass on failure, so a lost connection shows the base class's values.
            return super.getExtraControllerVisibility();
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getExtraJson() {
        try {
            return this.playbackInfo.getExtraJson();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Falls back to the superclass's extra JSON rather than null, so a parser receives the
            // base class's string on failure.
            return super.getExtraJson();
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final int getExtraPlayInfoVisibility() {
        try {
            return this.playbackInfo.getExtraPlayInfoVisibility();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return super.getExtraPlayInfoVisibility();
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final PendingIntent getLaunchIntent() {
        try {
            return this.playbackInfo.getLaunchIntent();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // A failed call gives a null PendingIntent, so callers must check it before calling
            // send() on it.
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    @SuppressLint({"WrongConstant"})
    public final int getLoopMode() {
        try {
            return this.playbackInfo.getLoopMode();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Failure returns the literal 0, not super.getLoopMode(), unlike the getters that
            // defer to the superclass.
            return 0;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final Uri getLyric() {
        try {
            return this.playbackInfo.getLyric();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getLyricContent() {
        try {
            return this.playbackInfo.getLyricContent();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final int getMediaCategory() {
        try {
            return this.playbackInfo.getMediaCategory();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // The media category defers to the superclass on failure, like the button and
            // visibility getters.
            return super.getMediaCategory();
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final Uri getMediaPath() {
        try {
            return this.playbackInfo.getMediaPath();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final Uri getNextArtwork() {
        try {
            return this.playbackInfo.getNextArtwork();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getPackageName() {
        try {
            return this.playbackInfo.getPackageName();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final int getPlayControllerSupport() {
        try {
            return this.playbackInfo.getPlayControllerSupport();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Controller support falls back to the superclass value, so the base class decides
            // which controls appear supported when the remote side can't be reached.
            return super.getPlayControllerSupport();
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final long getPlayPosition() {
        try {
            return this.playbackInfo.getPlayPosition();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Position falls back to 0L. Together with the 0L duration fallback, a progress
            // computation sees 0 over 0 after a failure.
            return 0L;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    @SuppressLint({"WrongConstant"})
    public final int getPlaybackStatus() {
        try {
            return this.playbackInfo.getPlaybackStatus();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Status 0 is returned on failure, so a lost connection looks to callers like whatever
            // status 0 stands for.
            return 0;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final PendingIntent getPlayerIntent() {
        try {
            return this.playbackInfo.getPlayerIntent();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final int getPlayingItemPositionInQueue() {
        try {
            return this.playbackInfo.getPlayingItemPositionInQueue();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Failure gives 0, which can't be told apart from playing the first queue item.
            return 0;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getPlayingMediaListId() {
        try {
            return this.playbackInfo.getPlayingMediaListId();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    @SuppressLint({"WrongConstant"})
    public final int getPlayingMediaListType() {
        try {
            return this.playbackInfo.getPlayingMediaListType();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // This is the only getter here whose failure value is -1 rather than 0, null or false.
            return -1;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final Uri getPreviousArtwork() {
        try {
            return this.playbackInfo.getPreviousArtwork();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getRadioFrequency() {
        try {
            return this.playbackInfo.getRadioFrequency();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    @SuppressLint({"WrongConstant"})
    public final int getRadioMode() {
        try {
            return this.playbackInfo.getRadioMode();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Radio mode falls back to the literal 0.
            return 0;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getRadioStationName() {
        try {
            return this.playbackInfo.getRadioStationName();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    @SuppressLint({"WrongConstant"})
    public final int getSourceType() {
        try {
            return this.playbackInfo.getSourceType();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Source type falls back to the literal 0, not a superclass value.
            return 0;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getTitle() {
        try {
            return this.playbackInfo.getTitle();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final String getUuid() {
        try {
            return this.playbackInfo.getUuid();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return null;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final int getVip() {
        try {
            return this.playbackInfo.getVip();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // VIP falls back to 0 on failure.
            return 0;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final boolean hasMediaCardBanner() {
        try {
            return this.playbackInfo.hasMediaCardBanner();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // The banner flag defers to the superclass. Together with isSupportDragProgress, these
            // are the only boolean getters here that don't return false on failure.
            return super.hasMediaCardBanner();
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final boolean isCollected() {
        try {
            return this.playbackInfo.isCollected();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // A failed call reads as not collected, so callers see an ordinary state rather than
            // an error.
            return false;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final boolean isDownloaded() {
        try {
            return this.playbackInfo.isDownloaded();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return false;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final boolean isSupportCollect() {
        try {
            return this.playbackInfo.isSupportCollect();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            return false;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final boolean isSupportDownload() {
        try {
            return this.playbackInfo.isSupportDownload();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // When the remote call fails, download looks unsupported.
            return false;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final boolean isSupportDragProgress() {
        try {
            return this.playbackInfo.isSupportDragProgress();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Drag support defers to the superclass, while the other capability flags report
            // false.
            return super.isSupportDragProgress();
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final boolean isSupportLoopModeSwitch() {
        try {
            return this.playbackInfo.isSupportLoopModeSwitch();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Loop-mode switching reads as unsupported on failure.
            return false;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.MusicPlaybackInfo
    public final boolean isSupportVrCtrlPlayStatus() {
        try {
            return this.playbackInfo.isSupportVrCtrlPlayStatus();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            // Voice control of play status reads as unsupported on failure.
            return false;
        }
    }
}
