/*
 * Holds process-wide threading helpers: a handler on the main looper, a lazily started background
 * handler thread, and two thread pools whose threads are named by a shared factory class.
 */
package com.zallezo.scenarioengine.toolkit

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal object ThreadUtils {
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The thread starts on first access and is not quit here, so every task posted to this handler
     * runs in order on that one thread.
     */
    val asyncHandler by lazy {
        HandlerThread("ASYNC_HANDLER").apply {
            start()
        }.let {
            Handler(it.looper)
        }
    }


    /**
     * Each factory instance numbers its threads from 1, so each pool has its own sequence. Names
     * begin with a space, e.g. " ScenarioEngineService_IO_POOL_Thread[#1]".
     */
    class ExecutionThreadFactory(private val name: String) : ThreadFactory {
        private val threadNumber = AtomicInteger(1)
        override fun newThread(target: Runnable): Thread = Thread(
            target,
            " ScenarioEngineService_$name" + "_Thread[#" + threadNumber.getAndIncrement() + "]"
        )
    }

    /**
     * Core and max sizes are both twice the processor count plus one, e.g. 9 threads on a 4-core
     * device.
     */
    private val mIoExecutor: ExecutorService =
        ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors() * 2 + 1,
            Runtime.getRuntime().availableProcessors() * 2 + 1,
            30L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            ExecutionThreadFactory("IO_POOL")
        ).apply {
            allowsCoreThreadTimeOut()
        }

    /**
     * Core is processors plus one and max is twice that minus one. Because the queue is unbounded,
     * extra tasks wait in the queue and the pool never grows past its core size.
     */
    private val mCpuExecutor: ExecutorService =
        ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors() + 1,
            Runtime.getRuntime().availableProcessors() * 2 + 1,
            30L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            ExecutionThreadFactory("CPU_POOL")
        )
}
