/*
 * Runs a music app and the media-card widget against the same MediaCenterAPI singleton. The app
 * side registers a MusicClient under a package name, gets a token, and reports playback with that
 * token; the widget API then reads the current playback and sends controls that reach the client's
 * handlers. Registration has to come first, since later playback updates are passed the token it
 * returns. The third test adds a controller app, which registers on its own, lists the media apps
 * and pauses the playing one using its own token.
 */
package com.zallezo.sdk.mediacenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.MusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo;
import com.zallezo.sdk.mediacenter.bean.MusicClient;
import com.zallezo.sdk.mediacenter.callback.OnWidgetCtrlOpCallback;
import com.zallezo.sdk.mediacenter.control.MediaController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The media-center SDK between a music app and the media card, through the media center: the app
 * registers its client and reports what plays, the widget side reads it and drives the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaCenterAPITest {

    /** A music app that plays one song and records the commands that reach it. */
    static final class MusicApp extends MusicClient {
        /**
         * Ordered record of every command, so the tests check both which handlers ran and in what
         * order.
         */
        final List<String> commands = new ArrayList<>();

        @Override
        public boolean onNext() {
            commands.add("next");
            return true;
        }

        @Override
        public boolean onPause() {
            commands.add("pause");
            // Declines the pause; the second test expects the widget to report this as a code
            // other than 200.
            return false;
        }

        @Override
        public boolean onNext(int source, int device, OnWidgetCtrlOpCallback callback) {
            commands.add("next from " + source + " on " + device);
            // Answers through the widget's callback with code 0 and message "skipped" before
            // returning true; the widget side records this as "0:skipped".
            callback.onWidgetCtrlOp(0, "skipped");
            return true;
        }
    }

    /**
     * A playback info that overrides only the title, the one field the tests read.
     */
    static MusicPlaybackInfo song(String title) {
        return new MusicPlaybackInfo() {
            @Override
            public String getTitle() {
                return title;
            }
        };
    }

    @Test
    public void theWidgetSeesWhatTheAppPlaysAndItsCommandsReachTheApp() {
        assertEquals(Boolean.TRUE, PlatformReady.init(MediaCenterAPI.get()));
        MusicApp app = new MusicApp();
        Object token = MediaCenterAPI.get().registerMusic("com.example.music", app);
        assertNotNull("the media center gave no token", token);

        // The update returns true once accepted; the widget read below must then see the same
        // title.
        assertEquals(true, MediaCenterAPI.get().updateMusicPlaybackState(token, song("Blue Train")));
        IMusicPlaybackInfo playing = MediaCenterAPI.get().getWidgetApi().getMusicPlaybackInfo();
        assertNotNull(playing);
        assertEquals("Blue Train", playingTitle(playing));

        // the plain control answers with the app's own result; the screen's form answers through
        // the widget's callback with what the app reported
        assertEquals(200, MediaCenterAPI.get().getWidgetApi().ctrlNext());
        List<String> results = new ArrayList<>();
        // Source 2 and device 0 reach onNext(2, 0, callback), whose answer of 0 and "skipped"
        // comes back as the single entry "0:skipped".
        MediaCenterAPI.get().getWidgetApi().ctrlNext(2, 0, (code, message) -> results.add(code + ":" + message));
        assertEquals(List.of("0:skipped"), results);
        // Both forms reached the same app in call order: the plain onNext first, then the one with
        // source 2 and device 0.
        assertEquals(List.of("next", "next from 2 on 0"), app.commands);
    }

    /** A command the app does not take is not reported as done, and a newer song replaces the old. */
    @Test
    public void aDeclinedCommandFailsAndTheLatestSongCounts() {
        assertEquals(Boolean.TRUE, PlatformReady.init(MediaCenterAPI.get()));
        MusicApp app = new MusicApp();
        Object token = MediaCenterAPI.get().registerMusic("com.example.radio", app);
        MediaCenterAPI.get().updateMusicPlaybackState(token, song("First"));
        // The second update with the same token replaces the first, so the widget reads "Second".
        MediaCenterAPI.get().updateMusicPlaybackState(token, song("Second"));

        assertEquals("Second", playingTitle(MediaCenterAPI.get().getWidgetApi().getMusicPlaybackInfo()));
        int code = MediaCenterAPI.get().getWidgetApi().ctrlPause();
        // onPause returns false, so any code but 200 passes; the exact failure code is left open.
        assertEquals(true, code != 200);
        assertEquals(List.of("pause"), app.commands);
    }

    /** A controller app gets its token and the media apps, and its pause reaches the playing app. */
    @Test
    public void aControllerAppListsTheMediaAppsAndPausesThePlayingOne() {
        assertEquals(Boolean.TRUE, PlatformReady.init(MediaCenterAPI.get()));
        MusicApp app = new MusicApp();
        Object token = MediaCenterAPI.get().registerMusic("com.example.podcast", app);
        MediaCenterAPI.get().updateMusicPlaybackState(token, song("Episode One"));

        // An empty MediaController subclass suffices, because only the token it yields is used.
        Object controller = MediaCenterAPI.get().getMediaControllerApi().register("com.example.controller", new MediaController() {
        });
        assertNotNull("the controller got no token", controller);
        List<String> apps = new ArrayList<>();
        // Package names are collected so the assertion message below can show the whole list.
        for (MediaAppInfo info : MediaCenterAPI.get().getMediaControllerApi().getCurrentMediaAppList().getMediaAppInfoList()) {
            apps.add(info.getPackageName());
        }
        assertTrue(apps.toString(), apps.contains("com.example.podcast"));
        // The pause is sent with the controller's token and must land on the app registered in
        // this test, whose record then holds one "pause".
        MediaCenterAPI.get().getMediaControllerApi().playCtrlPause(controller);
        assertEquals(List.of("pause"), app.commands);
    }

    /**
     * IMusicPlaybackInfo.getTitle declares RemoteException; wrapping it in AssertionError lets the
     * tests call it without a throws clause and still fail on it.
     */
    private static String playingTitle(IMusicPlaybackInfo info) {
        try {
            return info.getTitle();
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
    }
}
