/*
 * Runs a task on the IO dispatcher inside the process-wide lifecycle scope, so the work is not
 * tied to any single Activity or Fragment.
 */
package com.landenia.protect.widget

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object ThreadUtils {

    @JvmStatic
    fun runOnWorkThread(task: () -> Unit) {
        ProcessLifecycleOwner.get()
            .lifecycleScope.launch(Dispatchers.IO) {
                task()
            }
    }

    @JvmStatic
    fun runOnWorkThread(task: Runnable) {
        ProcessLifecycleOwner.get()
            .lifecycleScope.launch(Dispatchers.IO) {
                task.run()
            }
    }
}
