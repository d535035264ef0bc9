/*
 * Starts a fresh Java thread that hands a native callback handle, id and argument back to native
 * code. Each thread is named by the id plus a process-wide counter, so no two share a name.
 */
package com.dalvebex.cube.cubecore.thread;

import com.dalvebex.cube.cubecore.jni.CKRunLoopJNI;

import java.util.concurrent.atomic.AtomicInteger;

public class CKThread {
    static AtomicInteger counter = new AtomicInteger();

    public static void start(final String id, final Object arg, final long callback, int priority) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CKRunLoopJNI.callNativeFunc(callback,id,arg);
            }
        },id + counter.getAndIncrement());
        // Priority 0, 1 and 2 map to normal, minimum and maximum; any other value keeps the
        // thread's inherited priority.
        if(priority == 0){
            thread.setPriority(Thread.NORM_PRIORITY);
        }else if(priority == 1){
            thread.setPriority(Thread.MIN_PRIORITY);
        }else if(priority == 2){
            thread.setPriority(Thread.MAX_PRIORITY);
        }
        thread.start();
    }
}
