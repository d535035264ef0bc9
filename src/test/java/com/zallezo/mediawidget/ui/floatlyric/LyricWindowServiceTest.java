/*
 * Creates LyricWindowService through Robolectric and treats what onBind returns as a LyricMonitor.
 * It finds the lyric view as the last view held by the shadow window manager and reads its
 * media_float_lyric_current text. Lyrics go in through updateLyric, and the shown line moves
 * through updateProgress with position and duration in milliseconds. The first test waits a fixed
 * second for parsing before moving the position; the second checks right away.
 */
package com.zallezo.mediawidget.ui.floatlyric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.data.Media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;



/**
 * The floating lyric window: the service puts its lyric view on the window manager when it starts,
 * and the line shown follows the playback position handed to its binder.
 */
@RunWith(RobolectricTestRunner.class)
public class LyricWindowServiceTest {

    @Test
    public void theLyricLineFollowsThePlaybackPosition() throws Exception {
        // Only create is run; the binder is then taken by calling onBind on the instance directly,
        // not through bindService.
        LyricWindowService service = Robolectric.buildService(LyricWindowService.class).create().get();
        LyricMonitor monitor = (LyricMonitor) service.onBind(new Intent(service, LyricWindowService.class));
        WindowManager wm = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        // Takes the newest view in the window manager's list; the type check fails the test early
        // if something else was added after the lyric view.
        assertTrue(views.get(views.size() - 1) instanceof LyricFloatView);
        TextView line = views.get(views.size() - 1).findViewById(R.id.media_float_lyric_current);

        Media media = new Media();
        media.setUuid("song-1");
        media.setMediaType(1);
        media.setLyric("[00:01.00]first line\n[00:05.00]second line\n");
        monitor.updateLyric(media);
        waitForParse();

        // At 2000 ms only the 1 s line has started, so first line shows; at 6000 ms the 5 s line
        // has begun, so second line replaces it.
        monitor.updateProgress(media, 2000L, 10000L);
        assertEquals("first line", line.getText().toString());
        monitor.updateProgress(media, 6000L, 10000L);
        assertEquals("second line", line.getText().toString());
    }

    @Test
    public void aLyriclessSongShowsTheNoLyricLabel() throws Exception {
        LyricWindowService service = Robolectric.buildService(LyricWindowService.class).create().get();
        LyricMonitor monitor = (LyricMonitor) service.onBind(new Intent(service, LyricWindowService.class));
        WindowManager wm = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        TextView line = views.get(views.size() - 1).findViewById(R.id.media_float_lyric_current);

        Media media = new Media();
        media.setUuid("song-2");
        media.setMediaType(1);
        media.setLyric("");
        monitor.updateLyric(media);
        // No parse wait here: the no-lyric label must be on screen as soon as updateProgress
        // returns.
        monitor.updateProgress(media, 6000L, 10000L);

        assertEquals(service.getString(R.string.media_no_lrc_label), line.getText().toString());
    }

    /** The lines are parsed on the view's own thread, then posted to the main looper. */
    private static void waitForParse() throws InterruptedException {
        // Fifty rounds of 20 ms make about 1 s; there is no early exit, so the full second always
        // passes.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
