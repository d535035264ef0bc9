/*
 * Pools up to five lazily started worker HandlerThreads, hands out the least-loaded one on each
 * acquire, and counts load per slot and in total. acquireThread and releaseThread are synchronized
 * and update both counts together. When the total drops to zero, every started thread is told to
 * quit and its slot is cleared, so the next acquire starts fresh threads. releaseThread finds the
 * slot through the instance's getThreadId, so that value must equal the slot index the thread came
 * from.
 */
package com.dalvebex.cube.cubecore.thread;

import android.os.HandlerThread;

import com.dalvebex.cube.cubecore.api.CKFalconInstance;

public class CKFalconThreadManager {

    private static final int MAX_THREAD_COUNT = 5;
    private static final String THREAD_NAME = "CubeWorkerThread_";

    private final CKFalconHandlerThread[] threads;

    private final int[] threadPayload;
    private int totalPayload = 0;

    private CKFalconThreadManager() {
        // 根据系统线程数创建工作线程，最大不超过MAX_THREAD_COUNT
        int nThreads = Runtime.getRuntime().availableProcessors();
        // The slot count is the CPU count capped at MAX_THREAD_COUNT: 8 cores gives 5 slots, 2
        // cores gives 2.
        threads = new CKFalconHandlerThread[nThreads > MAX_THREAD_COUNT ? MAX_THREAD_COUNT : nThreads];
        threadPayload = new int[threads.length];
    }


    /**
     * Starts a slot's thread on first need and caches it. setThreadId records the slot index so a
     * release can be mapped back to it.
     */
    private CKFalconHandlerThread ensureThread(int workIndex) {
        CKFalconHandlerThread thread = threads[workIndex];
        if (thread != null) {
            return thread;
        }

        thread = new CKFalconHandlerThread(THREAD_NAME + workIndex);
        thread.setThreadId(workIndex);
        thread.start();
        threads[workIndex] = thread;
        return thread;
    }

    /**
     * INSTANCE is created on the first getInstance call, and class initialisation guarantees only
     * one is made.
     */
    public static final class Holder {
        private static final CKFalconThreadManager INSTANCE = new CKFalconThreadManager();

        private Holder() {

        }
    }

    public static CKFalconThreadManager getInstance() {
        return CKFalconThreadManager.Holder.INSTANCE;
    }


    /**
     * quitSafely lets messages that are already due finish before the looper stops. This is called
     * only from the synchronized releaseThread.
     */
    private void releasePool() {
        for (int i = 0; i < threads.length; i++) {
            HandlerThread thread = threads[i];
            if (thread != null) {
                try {
                    thread.quitSafely();
                } catch (Exception e) {
                    // ignore
                }
                threads[i] = null;
            }
        }
    }

    /**
     * 动态获取工作线程
     */
    public synchronized CKFalconHandlerThread acquireThread(CKFalconInstance inst) {
        // 从线程组中获取一根负载最小的线程
        int candidateIndex = 0;
        // The strictly-less comparison keeps the lowest index on ties, so loads {1,0,0} pick slot
        // 1.
        int min = threadPayload[0];
        for (int i = 0; i < threadPayload.length; i++) {
            if (threadPayload[i] < min) {
                candidateIndex = i;
                min = threadPayload[i];
            }
        }
        threadPayload[candidateIndex]++;
        totalPayload++;
        return ensureThread(candidateIndex);
    }

    /**
     * 释放工作线程
     */
    public synchronized void releaseThread(CKFalconInstance inst) {
        int threadId = inst.getThreadId();
        // An id outside the slot range, such as -1, changes no counts.
        if (threadId >= 0 && threadId < threadPayload.length) {
            threadPayload[threadId]--;
            totalPayload--;
            if(totalPayload == 0){
                releasePool();
            }
        }
    }

}
