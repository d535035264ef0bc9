/*
 * Provides two lazily created coroutine scopes: a main-thread scope behind runOnMainThread and
 * getMainThreadScope (used for connection timeouts), and a Default-dispatcher scope whose
 * SupervisorJob stops one child's failure from cancelling its siblings.
 */
package com.jallaza.pma.settings.remote.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ThreadManager {
    /**
     * 统一的Main CoroutineScope
     */
    private val mMainScope by lazy {
        MainScope()
    }

    /**
     * 自定义CoroutineScope
     */
    private val mCoroutineScope by lazy {
        /**
         * CPU密集型。Default调度器
         * SupervisorJob 确保一个协程失败不会影响其他同级协程
         */
        CoroutineScope(Dispatchers.Default + SupervisorJob())
    }

    /**
     * 在主线程处理
     */
    fun runOnMainThread(runnable: Runnable) {
        // Launch dispatches, so even a call from the main thread runs the runnable later, not
        // inline.
        mMainScope.launch {
            runnable.run()
        }
    }

    fun getScope(): CoroutineScope = mCoroutineScope

    fun getMainThreadScope(): CoroutineScope = mMainScope
}
