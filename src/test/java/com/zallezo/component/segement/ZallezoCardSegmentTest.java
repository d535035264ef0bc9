/*
 * Checks the card tab segment that CardToggleHelper sets up from the trip_tab string array. A tap
 * picks the tab under its x, and the listener hears only real changes. setSelectedPosition
 * restores an index silently, slideTo selects a tab and notifies, and a disabled segment ignores
 * taps.
 */
package com.zallezo.component.segement;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jallatec.mycar.card.util.CardToggleHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZallezoCardSegmentTest {

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // No ACTION_DOWN is sent first, so the segment must act on the up event by itself.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10f, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }

    /** The my-car card sets its tab segment up through CardToggleHelper; a tap on a tab selects it and tells the card. */
    @Test
    public void tapOnATabSelectsItAndTellsTheCard() {
        Application app = RuntimeEnvironment.getApplication();
        ZallezoCardSegment segment = new ZallezoCardSegment(app);
        CardToggleHelper.initCardSwitch(segment, com.jallatec.mycar.card.R.array.trip_tab);
        List<Integer> told = new ArrayList<>();
        // The listener returns Unit.INSTANCE because, seen from Java, it is a Kotlin function
        // type.
        segment.setSelectIndexListener(index -> { told.add(index); return Unit.INSTANCE; });
        // At 400 x 60, x 300 and x 350 both fall on index 1 and x 50 on index 0, as the asserts
        // below show.
        segment.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        segment.layout(0, 0, 400, 60);

        tap(segment, 300f);
        assertEquals(1, segment.getSelectIndex());
        // a tap on the tab already selected tells nobody
        tap(segment, 350f);
        assertEquals(List.of(1), told);

        // a restored index is set without telling the card; slideTo() moves as a tap does
        segment.setSelectedPosition(0);
        assertEquals(0, segment.getSelectIndex());
        segment.slideTo(1);
        // slideTo(1) from the restored 0 counts as a change, so the listener hears 1 a second
        // time.
        assertEquals(List.of(1, 1), told);

        // a disabled segment keeps its tab
        segment.setEnabled(false);
        tap(segment, 50f);
        // Had the tap been taken, x 50 would have selected index 0.
        assertEquals(1, segment.getSelectIndex());
    }
}
