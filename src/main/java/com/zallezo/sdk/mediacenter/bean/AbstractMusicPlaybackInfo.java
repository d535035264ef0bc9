/*
 * Binder stub that a media app subclasses so its playback info is passed to the center by
 * reference; subclasses supply only the two intent getters.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;

import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;

/**
 * Base of the playback info a media app hands to the media center: a binder the center reads
 * through IMusicPlaybackInfo. The per-display intents are answered by the app's intents for that id.
 */
public abstract class AbstractMusicPlaybackInfo extends IMusicPlaybackInfo.Stub {

    public abstract PendingIntent getPlayerIntent(int callerUserId);

    public abstract PendingIntent getLaunchIntent(int callerUserId);

    /**
     * The display id is passed on unchanged as getPlayerIntent's argument, and the launch variant
     * below does the same with getLaunchIntent.
     */
    @Override
    public PendingIntent getPlayerIntentByDisplayId(int displayId) {
        return getPlayerIntent(displayId);
    }

    @Override
    public PendingIntent getLaunchIntentByDisplayId(int displayId) {
        return getLaunchIntent(displayId);
    }
}
