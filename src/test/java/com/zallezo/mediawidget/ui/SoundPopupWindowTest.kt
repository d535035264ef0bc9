/*
 * Shows two SoundPopupWindows, each with an empty Media and a 600 px width, over a plain
 * Activity's decor view, advancing the main looper by hand. The first is left to its own timer;
 * the second is closed by the home-click broadcast. Time only passes when the test idles the
 * looper, so each check sees an exact moment.
 */
package com.zallezo.mediawidget.ui

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.mediacenter.MediaCenterHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SoundPopupWindowTest {

    /**
     * The sound source picker is listed as an open window while it shows, closes itself 5 s after
     * it opened, and closes at once when the home button is pressed.
     */
    @Test
    fun thePickerClosesAfterFiveSecondsOrOnTheHomeClick() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = activity.window.decorView

        val popup = SoundPopupWindow.Builder(activity).setMedia(Media()).setWidth(600).build()
        popup.showAtLocation(anchor, Gravity.TOP, 0, 0)
        ShadowLooper.idleMainLooper()
        assertTrue(popup.isShowing)
        assertTrue(MediaCenterHelper.windowList.contains(popup.contentView))
        // After 4 s the 5 s countdown has not fired, so the window must still show; adding the 2 s
        // idled next passes the 5 s mark with a second left for the slide-out.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(popup.isShowing)
        // The 5 s countdown starts the slide-out, which closes the window when it ends.
        idle(2000)
        assertFalse(popup.isShowing)

        val second = SoundPopupWindow.Builder(activity).setMedia(Media()).setWidth(600).build()
        second.showAtLocation(anchor, Gravity.TOP, 0, 0)
        ShadowLooper.idleMainLooper()
        // Sent through the activity after the window has shown and the looper has idled, so the
        // window's receiver is in place when the action arrives.
        activity.sendBroadcast(Intent("jallatec.launcher3.action.CLICK_HOME"))
        idle(1000)
        assertFalse(second.isShowing)
    }

    /** Runs the main looper in frame-sized steps, so the window animations reach their end. */
    private fun idle(millis: Long) {
        // Integer division drops the remainder: 2000 ms gives 125 steps of 16 ms, 1000 ms gives 62
        // steps, 992 ms in all.
        repeat((millis / 16).toInt()) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
    }
}
