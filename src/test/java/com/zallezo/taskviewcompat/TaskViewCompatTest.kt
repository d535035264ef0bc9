/*
 * Robolectric tests for the task view wrappers. They cover the P variant's launch, touch exclusion
 * and release callback, the mask's hide timing after a resume, a detached view sitting out the
 * lifecycle, and the S variant's move-to-front report. Each test builds a live activity, puts a
 * task view in it, and drives lifecycle or listener calls. It then checks what reaches the child
 * views or the registered state callback. The S test reaches private listener fields by name
 * through reflection to play the system's part, so renaming those fields breaks it.
 */
package com.zallezo.taskviewcompat

import android.app.Activity
import android.app.ActivityManager
import android.app.TaskStackListener
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.graphics.Region
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.android.wm.shell.TaskView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class TaskViewCompatTest {

    /** The P variant launches the app in its activity view, keeps taps off the obscured part, and reports its release. */
    @Test
    fun pVariantStartsTheTaskExcludesObscuredTapsAndReportsRelease() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val taskView = TaskViewCompatP(activity)
        // The 800 by 600 layout params fix the size that the region arithmetic below assumes.
        activity.setContentView(taskView, ViewGroup.LayoutParams(800, 600))
        // Set only by the callback, so it stays null unless release reports.
        var destroyed: TaskViewCompat? = null
        taskView.setStateCallback(object : TaskViewStateCallbackCompat {
            override fun onActivityViewDestroyed(taskView: TaskViewCompat) {
                destroyed = taskView
            }
        })

        val app = Intent().setComponent(ComponentName("com.zallezo.autopilot", "com.zallezo.autopilot.NZPActivity"))
        // Robolectric records the started intent rather than launching it, and the shadow's
        // nextStartedActivity reads it back.
        taskView.startActivity(app)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(app.component, started.component)
        // The launch must carry FLAG_ACTIVITY_NEW_TASK, so the app opens as a task of its own.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // No layout pass runs here, so the view and its root are laid out by hand to give the
        // region checks known bounds.
        taskView.layout(0, 0, 800, 600)
        taskView.rootView.layout(0, 0, 800, 600)
        taskView.setObscuredTouchRegion(Region(0, 0, 800, 100))
        val activityView = taskView.getChildAt(0) as ActivityViewCompat
        // Worked case: the 800 by 600 view minus the obscured strip from 0 to 100 at the top
        // leaves 0,100 to 800,600.
        assertEquals(Rect(0, 100, 800, 600), activityView.excludeRegion.bounds)
        // null means nothing is obscured any more
        taskView.setObscuredTouchRegion(null)
        // With nothing subtracted, the region again covers the whole 800 by 600 view.
        assertEquals(Rect(0, 0, 800, 600), activityView.excludeRegion.bounds)

        taskView.release()
        // Release must hand this same instance to onActivityViewDestroyed.
        assertSame(taskView, destroyed)
    }

    /** With the mask on, a resume hides the snapshot mask only after it has stayed resumed for a while. */
    @Test
    fun maskHidesOnlyAfterAStableResume() {
        // The controller is kept so the test can drive pause and resume itself.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // An empty anonymous subclass tests the base class behaviour alone.
        val taskView = object : TaskViewCompat(activity) {}
        activity.setContentView(FrameLayout(activity).apply { addView(taskView) })
        taskView.enableMaskView()
        // Taking the last child assumes enableMaskView adds the mask after the other children.
        val mask = taskView.getChildAt(taskView.childCount - 1)
        // Runs the work posted to the main looper so far, so the pause and resume start from a
        // settled state.
        shadowOf(Looper.getMainLooper()).idle()

        controller.pause().resume()
        // Right after the resume, the mask still shows.
        assertEquals(View.VISIBLE, mask.visibility)
        // Both clocks advance: 650 ms of wall time, then 800 ms of looper time, so the wait passes
        // whichever clock measures it.
        Thread.sleep(650)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800))
        assertEquals(View.INVISIBLE, mask.visibility)
    }

    /** A task view taken off the screen while its activity lives on is left out of the activity's next pause and resume. */
    @Test
    fun aTaskViewTakenOffTheScreenSitsOutTheNextResume() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val parent = FrameLayout(activity)
        val taskView = object : TaskViewCompat(activity) {}
        activity.setContentView(parent.apply { addView(taskView) })
        taskView.enableMaskView()
        val mask = taskView.getChildAt(taskView.childCount - 1)
        shadowOf(Looper.getMainLooper()).idle()

        // Detaches the view while the activity keeps running.
        parent.removeView(taskView)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800))
        // With the view off the screen, the resume does not hide the mask even after 800 ms of
        // looper time.
        assertEquals(View.VISIBLE, mask.visibility)
    }

    /** On S, the embedded task moved to front is reported with its id, display, user, bounds and top activity. */
    @Test
    fun sVariantReportsTheTaskMovedToFront() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val taskView = TaskViewCompatS(activity)
        var reported: ActivityStackInfoCompat? = null
        taskView.setStateCallback(object : TaskViewStateCallbackCompat {
            override fun onTaskMovedToFront(stackInfo: ActivityStackInfoCompat) {
                reported = stackInfo
            }
        })
        val app = ComponentName("com.zallezo.autopilot", "com.zallezo.autopilot.NZPActivity")
        // Plays the system reporting task 42 as created for this view, before any move to front is
        // sent.
        ReflectionHelpers.getField<TaskView.Listener>(taskView, "mTaskViewListener").onTaskCreated(42, app)
        // The task carries the same id 42, plus display 2, user 10 and 800 by 600 bounds, so each
        // reported field can be matched back.
        val task = ActivityManager.RunningTaskInfo().apply {
            taskId = 42
            displayId = 2
            userId = 10
            topActivity = app
            configuration.windowConfiguration.setBounds(Rect(0, 0, 800, 600))
        }

        // Calls the view's task stack listener directly, as the system would.
        ReflectionHelpers.getField<TaskStackListener>(taskView, "mTaskStackListener").onTaskMovedToFront(task)

        // The double bang fails the test with an exception if no report arrived.
        val info = reported!!
        // The task id comes back as stackId.
        assertEquals(42, info.stackId)
        assertEquals(2, info.displayId)
        assertEquals(10, info.userId)
        assertEquals(app, info.topActivity)
        assertEquals(Rect(0, 0, 800, 600), info.bounds)
    }
}
