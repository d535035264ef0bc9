package com.zallezo.mediawidget.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zallezo.mediawidget.base.ILauncherLifecycleCallBack
import java.lang.ref.SoftReference
import java.util.concurrent.CopyOnWriteArrayList

object MediaLauncherLifecycleManger {
    const val TAG = "MediaLauncherLifecycleManger"
    /**
     * Cleared soft references are skipped on notify but never removed; the copy-on-write list
     * allows iteration while callbacks are added.
     */
    private val callbacks = CopyOnWriteArrayList<SoftReference<ILauncherLifecycleCallBack>>()

    /**
     * These defaults match the values the observers read when their Settings keys are missing.
     */
    var launcherLifecycleState = 0
    var currentLauncher = 1
    private val handler = Handler(Looper.getMainLooper())
    var enabled = true

    fun notifyUIStop() {
        LogHelper.printLog(
            Log.VERBOSE,
            " notifyUIStop $launcherLifecycleState $currentLauncher",
            TAG
        )
        // Posted to the main looper so callbacks run on the UI thread, whichever thread the
        // observer fires on.
        handler.post {
            callbacks.forEach { it.get()?.onUIStop() }
        }
    }

    fun notifyUIUpdate() {
        LogHelper.printLog(
            Log.VERBOSE,
            " notifyUIUpdate $launcherLifecycleState $currentLauncher",
            TAG
        )
        handler.post {
            callbacks.forEach { it.get()?.onUIUpdate() }
        }
    }
}
