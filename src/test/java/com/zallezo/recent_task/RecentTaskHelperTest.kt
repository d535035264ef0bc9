/*
 * Calls RecentTaskHelper directly with the application and its ActivityManager over the
 * PlatformTasks list. After two tasks are opened, the listing must come back newest first. Closing
 * its first entry must remove only that task and force-stop only that package. removeAllTasks over
 * a fresh listing must then empty the list.
 */
package com.zallezo.recent_task

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The recent tasks over the platform's task list, through RecentTaskHelper: it lists the apps'
 * tasks, newest first; closing one removes that task and stops its app only; closing all clears the
 * list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlatformTasks::class])
class RecentTaskHelperTest {

    @Test
    fun oneTaskClosesAloneThenAllClose() {
        val app = RuntimeEnvironment.getApplication()
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        PlatformTasks.reset()
        val packages = shadowOf(app.packageManager)
        for ((taskId, pkg) in listOf(11 to "com.example.music", 12 to "com.example.video")) {
            val activity = ComponentName(pkg, "$pkg.Main")
            packages.addActivityIfNotPresent(activity)
            packages.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            PlatformTasks.open(taskId, activity)
        }

        val tasks = RecentTaskHelper.getRecentAppInfos(app)
        // The video task, 12, was opened last, so PlatformTasks puts it at index 0 and it leads
        // the listing.
        assertEquals(listOf("com.example.video", "com.example.music"), tasks.map { it.packageName })

        // tasks[0] is the video task with id 12, so afterwards 11 must be the only id left.
        RecentTaskHelper.stopProcessIfExist(am, tasks[0].packageName, tasks[0].taskId)
        assertEquals(listOf(11), PlatformTasks.taskIds())
        assertTrue(shadowOf(am).isPackageForceStopped("com.example.video"))
        // Music must not be stopped yet; it is checked again after removeAllTasks.
        assertFalse(shadowOf(am).isPackageForceStopped("com.example.music"))

        // Listed again rather than reusing tasks, which still holds the video task already
        // removed.
        RecentTaskHelper.removeAllTasks(RecentTaskHelper.getRecentAppInfos(app), am)
        assertTrue(PlatformTasks.taskIds().isEmpty())
        assertTrue(shadowOf(am).isPackageForceStopped("com.example.music"))
    }
}
