/*
 * Starts a recent task from a list item. It asks the start policy first, then either relaunches
 * the task on its stored display or posts a refusal toast. The holder's onFinished callback runs
 * after a launch attempt or after the toast, but not when the policy answers null.
 */
package com.zallezo.recent_task.holder

import android.app.ActivityOptions
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.systemui.shared.system.ActivityManagerWrapper
import com.zallezo.recent_task.MyAppInfo
import com.zallezo.recent_task.RecentTaskPolicy
import com.zallezo.recent_task.databinding.RecentTaskLayoutItemBinding

class TaskViewHolder(val binding: RecentTaskLayoutItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object{
        fun startTask(view: View, info: MyAppInfo, holder: TaskViewHolder) {
            RecentTaskPolicy.canAppStart(info.packageName) callback@{
                if (it == null) return@callback
                // The pair's first value is the permission; its second is the message shown when
                // the start is refused.
                val canStart = it.first

                Log.d(holder.tag, "canStart = $canStart ${info.packageName}")
                if (canStart) {
                    val context = view.context
                    // The memory field is used as the launch display id.
                    val displayId = info.memory
                    val taskId = info.taskId
                    Log.d("LauncherAppsUtil", "launchApp: displayId $displayId taskId $taskId")
                    // Launch failures are only logged, so the broadcast and onFinished below still
                    // run after a failed start.
                    runCatching {
                        val options = ActivityOptions.makeBasic().apply {
                            setLaunchDisplayId(displayId)
                        }
                        options.toBundle()
                            .putInt("android.activity.windowingMode", 0)
                        ActivityManagerWrapper.getInstance().startActivityFromRecents(taskId, options)
                    }.onFailure {
                        Log.e("LauncherAppsUtil", "launchApp: failed $it")
                    }
                    // For this package only, the task id is also broadcast to
                    // com.zallezo.appdisplay.
                    if (info.packageName == "com.zallezo.applab") {
                        val intent = Intent("com.zallezo.appdisplay.ACTION_START_ACTIVITY_FROM_RECENT")
                            .setPackage("com.zallezo.appdisplay")
                        intent.putExtra("taskId", info.taskId)
                        context.sendBroadcast(intent)
                        Log.d(holder.tag, "sendBroadcast to vlite")
                    }
                    holder.onFinished?.invoke()
                } else {
                    val msg = it.second
                    // Posted rather than run directly, so the toast is shown on the view's thread
                    // whatever thread the policy callback uses.
                    view.post(StartFailedToastRunnable(view, msg, holder))
                }
            }
        }
    }

    /**
     * Log tag, also read by StartFailedToastRunnable.
     */
    val tag = "TaskViewHolder"
    /**
     * Set by the owner; invoked after each start attempt that gets a non-null policy answer.
     */
    var onFinished: (() -> Unit)? = null


}
