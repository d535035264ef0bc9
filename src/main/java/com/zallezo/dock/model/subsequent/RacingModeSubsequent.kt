/*
 * Follow-up action that, only when the dock item is OPENED, launches a fixed external activity by
 * explicit component with a custom action.
 */
package com.zallezo.dock.model.subsequent

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.subsequent.base.BaseSubsequent

class RacingModeSubsequent : BaseSubsequent() {
    val packageName = "com.zeekrc.racingmode"
    val activityName = "$packageName.main.MainActivity"
    val actionName = "com.zeekrc.trackmode.intent.ExternalStart"
    override fun execute(context: Context, item: DockItem) {
        if (item.state == DockState.OPENED) {
            try {
                context.startActivity(Intent(actionName).apply {
                    component = ComponentName(packageName, activityName)
                    // NEW_TASK is required because the given context may be a non-Activity
                    // context, such as a service.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            } catch (e: Exception) {
                Log.d("Dock_RacingModeSubsequent", e.stackTraceToString())
            }
        }
    }
}
