/*
 * Shared background execution: a CPU-sized pool, an IO pool, a main-thread handler and a lazily
 * started single-thread handler. Only cpuPool and postToAsyncHandler are reachable from outside,
 * and threads in both pools are named by ExecutionThreadFactory.
 */
package com.zallezo.scenario.customization.carditem.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ThreadUtils {

    /**
     * With 8 processors this gives 9 core and 17 maximum threads, but the queue is unbounded, so
     * once 9 threads are busy, tasks wait in the queue rather than starting extra threads.
     */
    val cpuPool = ThreadPoolExecutor(
        Runtime.getRuntime().availableProcessors() + 1,   // 核心线程数
        Runtime.getRuntime().availableProcessors() * 2 + 1,
        30L, TimeUnit.SECONDS,
        LinkedBlockingQueue<Runnable>(),
        ExecutionThreadFactory("CPU_POOL")                            // 线程工厂类 ExecutionThreadFactory
    )

    private val ioPool = ThreadPoolExecutor(
        Runtime.getRuntime().availableProcessors() * 2 + 1, // 核心线程数
        Runtime.getRuntime().availableProcessors() * 2 + 1,
        30L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue<Runnable>(),
        ExecutionThreadFactory("IO_POOL")
    ).apply { allowsCoreThreadTimeOut() }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The HandlerThread starts on first use and is never quit, so it stays alive for the rest of
     * the process.
     */
    private val mAsyncHandler by lazy {
        val handlerThread = HandlerThread("ASYNC_HANDLER")
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    fun postToAsyncHandler(runnable: () -> Unit) {
        // A zero delay appends the task to the queue; all tasks run one at a time, in order, on
        // the single ASYNC_HANDLER thread.
        mAsyncHandler.postDelayed(runnable, 0L)
    }

    private class ExecutionThreadFactory(private val namePrefix: String) : ThreadFactory {

        /**
         * Counts per factory from 1; atomic because a pool may create threads from several callers
         * at once.
         */
        private val threadNumber = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            val threadNumber: Int = threadNumber.getAndIncrement()
            // Gives names such as " ScenarioEngineService_CPU_POOL_Thread[#1]", which begin with a
            // space.
            val threadName = " ScenarioEngineService_${namePrefix}_Thread[#$threadNumber]"
            return Thread(r, threadName)
        }
    }

}
