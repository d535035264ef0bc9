/*
 * Gives shared ways to run work: an executor backed by the IO pool, and a helper that runs a
 * Runnable on the main thread.
 */
package com.zallezo.carlauncher.utils

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.Executor
import kotlin.jvm.JvmStatic

/**
 * 多线程任务执行器
 */
object TaskExecutor {
    /**
     * 主线程Handler
     */
    private val mainHandler: Handler by lazy {
        // An async handler's messages are not held back by synchronization barriers.
        Handler.createAsync(Looper.getMainLooper())
    }

    /**
     * 基于 Dispatchers.IO 的 Executor
     */
    val mainExecutor: Executor = Dispatchers.IO.asExecutor()

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        // Called from the main thread, the runnable runs at once and synchronously; from any other
        // thread it is posted.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }
}
