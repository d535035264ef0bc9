/*
 * Runs RecentTaskActivity over the PlatformTasks shadow, installed through Config and emptied
 * before each test. Each test registers a launcher activity for every task's package and then
 * opens the task. It builds the screen, takes the RecentTaskDialog by its tag, and waits with
 * runUntil for the list or the closing to settle. Results are read from PlatformTasks, from the
 * force-stopped packages of the activity manager shadow, from the next started intent and from the
 * latest toast.
 */
package com.zallezo.recent_task

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.zallezo.appcore.Loopers.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The recent-task screen over the platform's task list: it lists the apps' tasks and closes them
 * all; with no task it only tells so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlatformTasks::class])
class RecentTaskActivityTest {
    /**
     * A getter, so each use asks the current application for its activity manager instead of
     * keeping one from an earlier test.
     */
    private val am get() = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Before
    fun noTask() {
        PlatformTasks.reset()
    }

    @Test
    fun theScreenListsTheTasksAndClosesThemAll() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for ((taskId, pkg) in listOf(11 to "com.example.music", 12 to "com.example.video")) {
            val activity = ComponentName(pkg, "$pkg.Main")
            // Each package gets a main activity with a MAIN and LAUNCHER filter, matching the base
            // intent PlatformTasks.open gives its task.
            packages.addActivityIfNotPresent(activity)
            packages.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            PlatformTasks.open(taskId, activity)
        }
        val screen = Robolectric.buildActivity(RecentTaskActivity::class.java).setup().get()
        val dialog = screen.supportFragmentManager.findFragmentByTag("RecentTaskDialog") as RecentTaskDialog
        // Waits until both tasks are listed; the non-null assertion makes a missing adapter fail
        // with an exception rather than wait.
        runUntil { dialog.binding.taskList.adapter!!.itemCount == 2 }

        dialog.binding.closeAllButton.performClick()
        // Close all must both empty the platform list and finish the screen before each package's
        // force stop is checked.
        runUntil { PlatformTasks.taskIds().isEmpty() && screen.isFinishing }
        assertTrue(shadowOf(am).isPackageForceStopped("com.example.music"))
        assertTrue(shadowOf(am).isPackageForceStopped("com.example.video"))
    }

    @Test
    fun aTapBesideTheListWhileTheTasksCloseStillGoesHome() {
        val activity = ComponentName("com.example.music", "com.example.music.Main")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addActivityIfNotPresent(activity)
        packages.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        PlatformTasks.open(11, activity)
        val screen = Robolectric.buildActivity(RecentTaskActivity::class.java).setup().get()
        val dialog = screen.supportFragmentManager.findFragmentByTag("RecentTaskDialog") as RecentTaskDialog
        runUntil { dialog.binding.taskList.adapter!!.itemCount == 1 }

        // Close all, and a tap beside the list before its 300 ms animation has ended.
        dialog.binding.closeAllButton.performClick()
        dialog.binding.backView.performClick()
        // 500 ms covers the 300 ms animation and what follows it; then the screen must be
        // finishing and the last started intent must carry the home category.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(screen.isFinishing)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun withNoTaskTheScreenOnlyTellsSo() {
        // noTask emptied the list, so setup alone must finish the screen and show the
        // task_tips_content text as a toast.
        val screen = Robolectric.buildActivity(RecentTaskActivity::class.java).setup().get()
        assertTrue(screen.isFinishing)
        assertEquals(screen.getString(R.string.task_tips_content), ShadowToast.getTextOfLatestToast())
    }
}
