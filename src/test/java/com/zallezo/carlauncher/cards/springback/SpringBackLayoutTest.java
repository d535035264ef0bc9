/*
 * Tests SpringBackLayout's over-pull. Content that cannot scroll further is dragged with
 * resistance and springs back after release, with the spring stepped frame by frame on the main
 * looper. Content that can still scroll keeps the drag, so the layout moves nothing. The second
 * test measures and lays out the layout by hand instead of attaching it to an activity.
 */
package com.zallezo.carlauncher.cards.springback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SpringBackLayoutTest {

    @Test
    public void contentPulledPastTheEdgeSpringsBackOnRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpringBackLayout layout = new SpringBackLayout(activity);
        View content = new View(activity);
        // Takes the touch stream as the card column's scroll view does.
        content.setClickable(true);
        layout.addView(content);
        activity.setContentView(layout);
        // Idling lets the layout pass finish before any touch arrives.
        ShadowLooper.idleMainLooper();

        long t = SystemClock.uptimeMillis();
        // Down at y = 100, then moves to y = 200 and y = 400; only the 200 px of the second move
        // count, which gives 200 / 3 ≈ 66.7 px within 0.5.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 400, 0));
        // Pulled with resistance: a third of the 200 px moved after the drag was taken.
        assertEquals(200 / 3f, content.getTranslationY(), 0.5f);

        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 200, 400, 0));
        // The spring is stepped in 16 ms frames, at most 120 frames (about 1.9 s), stopping as
        // soon as it reports finished; the assert below fails if it never settles.
        for (int frame = 0; frame < 120 && !layout.springScroller.finished; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertTrue(layout.springScroller.finished);
        assertEquals(0f, content.getTranslationY(), 0.01f);
    }

    @Test
    public void contentThatCanStillScrollKeepsTheDrag() {
        // No activity is needed here: the layout is measured at 400 × 800 and laid out directly.
        Context context = RuntimeEnvironment.getApplication();
        SpringBackLayout layout = new SpringBackLayout(context);
        // The content claims it can scroll in every direction, so the layout should leave the drag
        // to it.
        View content = new View(context) {
            @Override
            public boolean canScrollVertically(int direction) {
                return true;
            }
        };
        layout.addView(content);
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);

        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 300, 0));
        // A zero tolerance: any translation at all means the layout took the drag.
        assertEquals(0f, content.getTranslationY(), 0f);
    }
}
