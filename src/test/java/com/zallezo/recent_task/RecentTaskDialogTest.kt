/*
 * Opens RecentTaskActivity over two PlatformTasks entries and waits until the dialog's task list
 * has two children, which must share a top edge. It then feeds the list a synthetic upward swipe
 * on the first child. It waits until both the adapter and the list hold one item, and the platform
 * list must then keep a single task.
 */
package com.zallezo.recent_task

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import com.zallezo.appcore.Loopers.runUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The recent-task list lays out a row of tasks, and swiping one up closes that task.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlatformTasks::class])
class RecentTaskDialogTest {

    @Test
    fun theTasksShowInARowAndASwipeClosesOne() {
        // Emptied first, so only the two tasks opened below exist.
        PlatformTasks.reset()
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for ((taskId, pkg) in listOf(11 to "com.example.music", 12 to "com.example.video")) {
            val activity = ComponentName(pkg, "$pkg.Main")
            packages.addActivityIfNotPresent(activity)
            packages.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            PlatformTasks.open(taskId, activity)
        }
        val screen = Robolectric.buildActivity(RecentTaskActivity::class.java).setup().get()
        val list = (screen.supportFragmentManager.findFragmentByTag("RecentTaskDialog") as RecentTaskDialog).binding.taskList
        runUntil { list.childCount == 2 }
        val first = list.getChildAt(0)
        // Equal tops for both children mean they sit side by side in one row rather than stacked.
        assertEquals(first.top, list.getChildAt(1).top)

        // The user swipes the first task up.
        val x = first.left + first.width / 2f
        // The swipe starts at the centre of the first child.
        val y = first.top + first.height / 2f
        // All events of one gesture share this down time; only the event time advances.
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            // Ten moves of 40 px, 10 ms apart, lift the finger 400 px in 100 ms; the up event then
            // lands at y − 400 at 110 ms.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 40, 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y - 400, 0))
        runUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        // Only the count is checked, not which of the two tasks was closed.
        assertEquals(1, PlatformTasks.taskIds().size)
    }
}
