/*
 * Checks the rebound layout's overscroll: a pull past the start moves the child by a damped
 * amount, and a release animates it back to zero. touch() sends every event at the same x, so only
 * the y distance counts.
 */
package com.zallezo.component.rebound

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZallezoReboundHorizontalLayoutTest {

    private fun touch(view: View, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same instant, and the event is recycled after dispatch
        // because obtain() takes it from a shared pool.
        val event = MotionEvent.obtain(now, now, action, 50f, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** A pull past the content's start moves it by the damped drag; on release it springs back within the bounce time. */
    @Test
    fun pullMovesTheContentAndReleaseSpringsItBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = ZallezoReboundHorizontalLayout(activity)
        val content = View(activity)
        layout.addView(content)
        activity.setContentView(layout)
        // Idling lets layout and any posted setup run, so the rotation is in place before it is
        // read.
        ShadowLooper.idleMainLooper()
        // the layout turns itself so that its vertical pull works across the screen
        assertEquals(-90f, layout.rotation)

        touch(layout, MotionEvent.ACTION_DOWN, 100f)
        touch(layout, MotionEvent.ACTION_MOVE, 320f)
        // dragRate 5 against resistance 6: 220 px of drag move the content 100 px
        assertEquals(100f, content.translationY)

        touch(layout, MotionEvent.ACTION_UP, 320f)
        // Right after release the content is still displaced, which shows that the return is
        // animated rather than immediate.
        assertTrue(content.translationY > 0f)
        // 800 ms of looper time covers the bounce animation, after which the content rests at 0.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
        assertEquals(0f, content.translationY)
    }
}
