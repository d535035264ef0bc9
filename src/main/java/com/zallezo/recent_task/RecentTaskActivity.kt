/*
 * Shows the recent-task dialog when the device has recent tasks, and otherwise shows a toast and
 * closes. Before the dialog opens, it stops any cleanup still running in RecentTaskHelper. It does
 * this by interrupting taskThread and setting isInterrupted, which removeAllTasks checks before
 * each package. RecentTaskDialog.isShowing is shared across instances and keeps a second dialog
 * from opening.
 */
package com.zallezo.recent_task

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

@RequiresApi(Build.VERSION_CODES.Q)
class RecentTaskActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("RecentTaskActivity", "onCreate")
        RecentTaskHelper.isCreated = true
        // This call also refills RecentTaskHelper.appInfos, which onDestroy clears.
        if (RecentTaskHelper.getRecentAppInfos(this).isNotEmpty()) {
            RecentTaskHelper.log("stopTaskThread")
            RecentTaskHelper.taskThread?.let {
                RecentTaskHelper.log("${it.name}: id=${it.id},state=${it.state}")
                try {
                    it.interrupt()
                } catch (e: Exception) {
                    Log.e("RecentTaskHelper", "stopTaskThread interrupt $e")
                }
            }
            // The flag stops removeAllTasks between packages even if the thread ignores the
            // interrupt.
            RecentTaskHelper.isInterrupted = true
            RecentTaskHelper.taskThread = null
            Log.d("RecentTaskDialog", "RecentTaskDialog isShow ${RecentTaskDialog.isShowing}")
            // isShowing is set before show, so a second onCreate during the same display skips the
            // dialog. The dialog callback only finishes this activity.
            if (!RecentTaskDialog.isShowing) {
                RecentTaskDialog.isShowing = true
                RecentTaskDialog {
                    finish()
                }.show(this.supportFragmentManager)
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.task_tips_content), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("RecentTaskActivity", "onDestroy")
        RecentTaskHelper.log("clear thread-${RecentTaskHelper.taskThread?.name}: isInterrupted=${RecentTaskHelper.isInterrupted},id=${RecentTaskHelper.taskThread?.id},state=${RecentTaskHelper.taskThread?.state}")
        // Clearing here empties the list that getRecentAppInfos returned, including any reference
        // still held to it.
        RecentTaskHelper.appInfos.clear()
    }

    override fun onPause() {
        super.onPause()
        Log.d("RecentTaskActivity", "onPause")
    }
}
