/*
 * Plays audio from a URI through one Android MediaPlayer held by a lazily created, process-wide
 * instance. init must run first: it creates the player, routes prepared, buffering, completion,
 * error and seek events to one listener, and tags output as a notification event with music
 * content. playUrl resets the player, sets the data source from the URI after
 * Utils.handleSpecialCharForUri, then prepares it in the calling thread; playback starts from the
 * prepared callback rather than from playUrl itself. The other controls do nothing but log while
 * the player is null, which is the state after release until init runs again.
 */
package com.zallezo.sdk.car.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class PlayerManager {

    private static final String TAG = "PlayerManager";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static PlayerManager singleton = null;

    private MediaPlayerEventListener innerListener;

    private Context mContext;
    private MediaPlayer mediaPlayer;

    /**
     * Returns whether obj is non-null, logging a debug line when it is null so guarded calls
     * become silent no-ops.
     */
    private boolean checkNotNull(Object obj) {
        if (obj != null) {
            return true;
        }
        Log.d(TAG, obj + " is null");
        return false;
    }

    /**
     * The first null check avoids locking once the instance exists; the second, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static PlayerManager getInstance() {
        if (singleton == null) {
            synchronized (PlayerManager.class) {
                if (singleton == null) {
                    singleton = new PlayerManager();
                }
            }
        }
        return singleton;
    }

    public void init(Context context) {
        Log.i(TAG, "MEDIA init()....start");
        mContext = context;
        mediaPlayer = new MediaPlayer();
        innerListener = new MediaPlayerEventListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                Log.d(TAG, "MediaPlayerEventListener onPlayStateChange....onBufferingUpdate : ");
            }
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "MediaPlayerEventListener onCompletion.... ");
            }
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d(TAG, "MediaPlayerEventListener onError： what : " + what + " , extra : " + extra);
                // Returning false tells MediaPlayer the error was not handled, so it then calls
                // onCompletion as well.
                return false;
            }
            @Override
            public void onPlayStateChange(int playState) {
                Log.d(TAG, "MediaPlayerEventListener onPlayStateChange....playState : " + playState);
            }
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.d(TAG, "MediaPlayerEventListener onPrepared......");
                // Checked again because release may have cleared the player after prepare was
                // requested.
                if (checkNotNull(mediaPlayer)) {
                    play();
                }
            }
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                Log.d(TAG, "MediaPlayerEventListener onSeekComplete......");
                // A seek on a paused or stopped player resumes playback once the seek finishes.
                if (!mediaPlayer.isPlaying()) {
                    play();
                }
            }
        };
        mediaPlayer.setOnPreparedListener(innerListener);
        mediaPlayer.setOnBufferingUpdateListener(innerListener);
        mediaPlayer.setOnCompletionListener(innerListener);
        mediaPlayer.setOnErrorListener(innerListener);
        mediaPlayer.setOnSeekCompleteListener(innerListener);

        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT);
        builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        mediaPlayer.setAudioAttributes(builder.build());
    }

    public void pause() {
        if (checkNotNull(mediaPlayer)) {
            mediaPlayer.pause();
        }
    }

    public void play() {
        if (checkNotNull(mediaPlayer)) {
            mediaPlayer.start();
        }
    }

    /**
     * @param uri 视频或音频链接
     */
    public void playUrl(String uri) {
        // Resets and sets the data source; prepare below then blocks until the source is ready or
        // throws.
        prepare(uri);
        try {
            mediaPlayer.prepare();
        } catch (Exception e) {
            // ignore
        }
    }

    public void prepare(String uri) {
        if (checkNotNull(mediaPlayer)) {
            try {
                // reset returns the player to its idle state, which setDataSource requires when
                // the player was used before.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(mContext, Utils.handleSpecialCharForUri(uri));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "mediaplayer is null");
        }
    }

    public void release() {
        if (checkNotNull(mediaPlayer)) {
            mediaPlayer.release();
            // Cleared so later play, pause, stop and prepare calls hit checkNotNull and skip the
            // released player.
            mediaPlayer = null;
        }
        mContext = null;
    }

    public void stop() {
        if (checkNotNull(mediaPlayer)) {
            mediaPlayer.stop();
        }
    }

}
