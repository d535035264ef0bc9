/*
 * Groups the MediaPlayer prepared, buffering, completion, error and seek-complete callbacks with a
 * play-state callback, so one listener type receives them all.
 */
package com.zallezo.sdk.car.utils;

import android.media.MediaPlayer;

/** All MediaPlayer callbacks the player manager listens to, plus its own play-state change. */
public interface MediaPlayerEventListener extends MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {
    void onPlayStateChange(int playState);
}
