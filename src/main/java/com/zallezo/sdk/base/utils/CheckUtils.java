/*
 * Main-thread checks: isMainThread compares the calling thread with the thread of the main Looper,
 * and checkMainThread throws IllegalStateException when that comparison fails.
 */
package com.zallezo.sdk.base.utils;

import android.os.Looper;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class CheckUtils {
    private CheckUtils() {
    }

    /**
     * 检查是否在主线程，如果不是主线程，抛出运行时异常
     *
     * @throws IllegalStateException 抛出运行时异常
     */
    public static void checkMainThread() throws IllegalStateException {
        if (!isMainThread()) {
            throw new IllegalStateException("you must invoke this method in main thread");
        }
    }

    /**
     * 判断当前线程是否在主线程
     *
     * @return true 在主线程
     */
    public static boolean isMainThread() {
        // Compares Thread objects by identity, so this is true only on the thread that owns the
        // main Looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
