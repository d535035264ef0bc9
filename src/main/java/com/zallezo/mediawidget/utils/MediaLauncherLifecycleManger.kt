/*
 * Holds the launcher state shared by both settings observers and passes their pause and resume
 * notices to the registered callbacks. init registers the observers, which write
 * launcherLifecycleState and currentLauncher and call notifyUIStop or notifyUIUpdate. Those
 * methods post to the main thread, so the callbacks run there.
 */
package com.zallezo.mediawidget.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.zallezo.mediawidget.base.ILauncherLifecycleCallBack
import java.lang.ref.SoftReference
import java.util.concurrent.CopyOnWriteArrayList

object MediaLauncherLifecycleManger {
    const val TAG = "MediaLauncherLifecycleManger"
    @JvmField
    val callbacks = CopyOnWriteArrayList<SoftReference<ILauncherLifecycleCallBack>>()

    /**
     * These start values hold until the first settings change, because init does not read the
     * settings.
     */
    var launcherLifecycleState = 0
    var currentLauncher = 1
    private val handler = Handler(Looper.getMainLooper())
    var enabled = true

    fun init(context: Context) {
        val resolver = context.contentResolver
        // With notifyForDescendants set to false, only changes to this exact setting uri are
        // delivered.
        resolver.registerContentObserver(
            Settings.System.getUriFor("key_launcher_lifecycle_state"),
            false,
            LauncherLifecycleStateObserver(context)
        )
        resolver.registerContentObserver(
            Settings.System.getUriFor("key_current_launcher"),
            false,
            CurrentLauncherObserver(context)
        )
    }

    fun notifyUIStop() {
        LogHelper.printLog(
            Log.VERBOSE,
            " notifyUIStop $launcherLifecycleState $currentLauncher",
            TAG
        )
        handler.post {
            callbacks.forEach { it.get()?.onLauncherPause() }
        }
    }

    fun notifyUIUpdate() {
        LogHelper.printLog(
            Log.VERBOSE,
            " notifyUIUpdate $launcherLifecycleState $currentLauncher",
            TAG
        )
        handler.post {
            callbacks.forEach { it.get()?.onLauncherResume() }
        }
    }
}
