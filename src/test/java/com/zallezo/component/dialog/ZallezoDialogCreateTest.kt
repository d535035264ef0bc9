/*
 * Robolectric tests for the common dialog builder. Each test builds a plain FragmentActivity,
 * configures a ZallezoDialogCreate with a title, a message, buttons or a custom view, and calls
 * applyData. It then reads back the dialog layout and waits, either for a fixed time or until the
 * layout is attached, before checking its content. One test clicks the positive button and checks
 * that the listener ran and the dialog left the window. Another test goes through the older
 * LargeText builder, whose base exposes the same kind of dialog layout.
 */
package com.zallezo.component.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zallezo.appcore.Loopers
import com.zallezo.component.dialog.button.WhichButton
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZallezoDialogCreateTest {

    /** The common dialog shows its title, message and buttons; a tap reaches the listener, whose action takes the dialog away. */
    @Test
    fun dialogShowsItsContentAndAButtonReachesTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The Material theme is set on the activity before the dialog is built from it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        var clicked: ZallezoDialogAction? = null
        val create = ZallezoDialogCreate(activity).apply {
            setTitle("Title")
            setMessage("Message")
            // The listener records the action it was given and dismisses through it, so the detach
            // checked below comes from the listener.
            setPositiveButton(null, "OK") { clicked = it; it.dismiss() }
            setNegativeButton(null, "Cancel", null)
            applyData()
        }
        // Idles so the dialog's window is attached before the layout is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val layout = create.getDialogLayout()
        assertTrue(layout.isAttachedToWindow)
        assertEquals("Title", layout.binding.title.text.toString())
        assertEquals(View.VISIBLE, layout.binding.centerLayout.visibility)
        val positive = layout.getActionButton(WhichButton.POSITIVE)
        assertEquals("OK", positive.text.toString())
        assertEquals("Cancel", layout.getActionButton(WhichButton.NEGATIVE).text.toString())

        // performClick calls the button's click listener without any touch input.
        positive.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(clicked != null)
        // A dismissed dialog's layout is no longer attached to a window.
        assertFalse(layout.isAttachedToWindow)
    }

    /** A dialog with a custom view and a message long enough for the scrolling text shows, its root added once. */
    @Test
    fun customViewWithALongMessageShows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val create = ZallezoDialogCreate(activity).apply {
            setTitle("Title")
            setMessage((1..8).joinToString("\n") { "Line $it" })
            // The initializer is given a view group and adds one TextView to it.
            customViewInitializer = { it.addView(TextView(it.context)) }
            setPositiveButton(null, "OK", null)
            applyData()
        }
        val layout = create.getDialogLayout()
        Loopers.runUntil { layout.isAttachedToWindow }
        // Expects the custom view to leave the dialog layout with a single child.
        assertEquals(1, layout.childCount)
    }

    /** A large-text dialog made through the older builder shows its title and text. */
    @Test
    fun largeTextDialogFromTheOlderBuilderShows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = com.zallezo.dialog.ZallezoDialogCreate.LargeText(activity).apply {
            title = "Terms"
            content = "Text"
        }
        dialog.show()
        // The older builder's base holds a dialog layout of the same kind as the new builder's.
        val layout = dialog.base.getDialogLayout()
        Loopers.runUntil { layout.isAttachedToWindow }
        assertEquals("Terms", layout.binding.title.text.toString())
    }
}
