/*
 * Exercises LrcView and CommonLrcListView. Lyric text goes in through loadLrcFromText and finishes
 * asynchronously, so the tests poll hasLrc while idling the main looper before counting lines.
 * Highlighting is checked by running LrcHighlightTask by hand with a playback position in
 * milliseconds, and a missing lyric through the list view's empty layout.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zallezo.mediawidget.data.Media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/**
 * The lyric card's lyric view: text is parsed into lines, and the highlight moves to the line
 * whose time the playback position has reached.
 */
@RunWith(RobolectricTestRunner.class)
public class LrcViewTest {

    @Test
    public void theHighlightFollowsThePlaybackPosition() throws Exception {
        LrcView view = new LrcView(RuntimeEnvironment.getApplication());
        // The view is given a 600 by 400 size and laid out before any lyric is loaded, so it
        // already has a size when the lines arrive.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 400);
        LrcView.loadLrcFromText(view, "[00:01.00]one\n[00:05.00]two\n[00:09.00]three\n", null);
        // Up to 100 rounds of 20 ms, about 2 s: sleeping lets the parse progress and idling
        // delivers its result; if hasLrc never turns true, the count assertion fails.
        for (int i = 0; i < 100 && !view.hasLrc(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, view.getLrcLineCount());

        // At 6000 ms the lines at 1 s and 5 s have started but not the one at 9 s, so index 1 is
        // lit; 60000 ms is past the last line, so the highlight rests on index 2.
        new LrcHighlightTask(view, 6000L).run();
        assertEquals(1, view.currentLine);
        new LrcHighlightTask(view, 60000L).run();
        assertEquals(2, view.currentLine);
    }

    /** A song whose lyric is missing, while it plays: the lyric card shows its empty layout. */
    @Test
    public void aPlayingSongWithoutLyricShowsTheEmptyLayout() {
        CommonLrcListView view = new CommonLrcListView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        Media media = new Media();
        media.setUuid("song-1");
        media.setLyric(null);
        view.updateLyric(media);
        assertEquals(View.VISIBLE, view.emptyLayout.getVisibility());
    }

    /** The next song's lyric is read afresh: the last song's [offset] tag adds no blank lines to it. */
    @Test
    public void aSongAfterOneWithAnOffsetGetsOnlyItsOwnLines() throws Exception {
        LrcView view = new LrcView(RuntimeEnvironment.getApplication());
        load(view, "[offset:500]\n[00:01.00]one\n");
        // Three timed tags but the one at 3 s has no words, so the expected count of 2 shows that
        // an empty line is not kept, besides the offset of the earlier text adding nothing.
        load(view, "[00:01.00]one\n[00:03.00]\n[00:05.00]two\n");
        assertEquals(2, view.getLrcLineCount());
    }

    /**
     * Loads the text and polls hasLrc the same way as the first test, for at most about 2 s.
     */
    private static void load(LrcView view, String text) throws InterruptedException {
        LrcView.loadLrcFromText(view, text, null);
        for (int i = 0; i < 100 && !view.hasLrc(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
