/*
 * Feeds progress values straight to ZallezoWebView's own chrome client and checks its status
 * number, its loading and error overlays, and its completion callback. The first test attaches the
 * view to an activity's window and advances the main looper so that the delayed hide runs. The
 * second removes the active network before building the view, so the same progress calls produce
 * the error state.
 */
package com.zallezo.component.webview

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import androidx.core.util.Consumer
import androidx.core.view.children
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZallezoWebViewTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The web view's own chrome client shows the spinner while loading; at 100 % the overlays go 600 ms later and the callback hears of it. */
    @Test
    fun progressShowsLoadingThenTheLoadedPage() {
        // attached, as in a window, so that its delayed work runs
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ZallezoWebView(activity)
        activity.setContentView(view)
        var completed: ZallezoWebView? = null
        view.callback = ZallezoWebView.Callback { completed = it }
        // Progress is reported by calling this client directly; no page is loaded.
        val client = view.webChromeClient!!

        // At 40 % the status is 0 and the spinner shows.
        client.onProgressChanged(view, 40)
        assertEquals(0, view.status)
        assertEquals(View.VISIBLE, view.loadingView.visibility)

        // At 100 the status becomes 2 at once, but isLoaded stays false until the 600 ms delay has
        // passed.
        client.onProgressChanged(view, 100)
        assertEquals(2, view.status)
        assertFalse(view.isLoaded)
        // Advances the main looper's clock by exactly 600 ms, running the posted hide.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertTrue(view.isLoaded)
        assertSame(view, completed)
        // children covers every child view of the web view, so no overlay may still be showing.
        assertTrue(view.children.all { it.visibility == View.GONE })
    }

    /** Without a network the error shows and later progress is ignored; a tap on the error with no URL goes to the consumer. */
    @Test
    fun noNetworkShowsTheErrorAndATapWithoutUrlGoesToTheConsumer() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Set before the view is built, so every network check the view makes finds none.
        shadowOf(cm).setActiveNetworkInfo(null)
        val view = ZallezoWebView(app)
        val client = view.webChromeClient!!

        // Offline, progress gives status -1 with the error visible and the spinner hidden.
        client.onProgressChanged(view, 30)
        assertEquals(-1, view.status)
        assertEquals(View.VISIBLE, view.errorView.visibility)
        assertEquals(View.GONE, view.loadingView.visibility)
        // Even 100 % leaves status -1 and isLoaded false: progress does not end the error state.
        client.onProgressChanged(view, 100)
        assertEquals(-1, view.status)
        assertFalse(view.isLoaded)

        var tapped: ZallezoWebView? = null
        // No URL has been loaded, so a tap on the error view goes to this consumer, which receives
        // the view itself.
        view.onClickWhenEmptyUrlError = Consumer { tapped = it }
        view.errorView.performClick()
        assertSame(view, tapped)
    }
}
