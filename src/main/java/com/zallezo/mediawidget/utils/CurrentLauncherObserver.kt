/*
 * Watches the key_current_launcher system setting, copies it into
 * MediaLauncherLifecycleManger.currentLauncher and turns the new value into a resume or pause
 * notice. It is built without a Handler, so onChange is not posted to a looper, but the manager's
 * notify methods move the callbacks onto the main thread.
 */
package com.zallezo.mediawidget.utils

import android.content.Context
import android.database.ContentObserver
import android.provider.Settings
import android.util.Log
import com.zallezo.mediawidget.utils.MediaLauncherLifecycleManger.currentLauncher
import com.zallezo.mediawidget.utils.MediaLauncherLifecycleManger.launcherLifecycleState
import com.zallezo.mediawidget.utils.MediaLauncherLifecycleManger.notifyUIStop
import com.zallezo.mediawidget.utils.MediaLauncherLifecycleManger.notifyUIUpdate

class CurrentLauncherObserver(
    private val context: Context
) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // A missing setting reads as 1, which is also the manager's starting value.
        currentLauncher = Settings.System.getInt(
            context.contentResolver,
            "key_current_launcher",
            1
        )
        LogHelper.printLog(
            Log.VERBOSE,
            " KEY_CURRENT_LAUNCHER onChange $currentLauncher",
            MediaLauncherLifecycleManger.TAG
        )
        // Resume happens only when the value is 1 while the lifecycle state is 0, and a value of 0
        // pauses in any lifecycle state. Other values notify nothing.
        if (launcherLifecycleState == 0) {
            if (currentLauncher == 1) {
                notifyUIUpdate()
            }

        }
        if (currentLauncher == 0) {
            notifyUIStop()
        }

    }
}
