/*
 * Watches the key_launcher_lifecycle_state setting, stores it in
 * MediaLauncherLifecycleManger.launcherLifecycleState and compares it with the value held before.
 * A change from 2 to 0 resumes listeners, but only while currentLauncher is 1, and a change from 1
 * to 2 pauses them. Any other pair, an unchanged value included, notifies nothing.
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

class LauncherLifecycleStateObserver(
    private val context: Context
) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // The old value has to be captured first, because the next statement overwrites the shared
        // field.
        val result = launcherLifecycleState
        launcherLifecycleState = Settings.System.getInt(
            context.contentResolver,
            "key_launcher_lifecycle_state",
            0
        )
        LogHelper.printLog(
            Log.VERBOSE,
            " KEY_LAUNCHER_LIFECYCLE_STATE onChange $launcherLifecycleState",
            MediaLauncherLifecycleManger.TAG
        )
        if (result == 2 && launcherLifecycleState == 0) {
            if(currentLauncher == 1){
                notifyUIUpdate()
            }
        }
        if(result == 1 && launcherLifecycleState == 2){
            notifyUIStop()
        }

    }

}
