/*
 * Creates the threads of one pool and names each one by its creation order.
 */
package com.dalvebex.cube.platform.threadmanager;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the pool's threads poolName-N and gives them the pool's Java thread priority. */
public class CKThreadFactory implements ThreadFactory {
    private final String poolName;
    private final int priority;
    /**
     * The counter starts at 1 and is atomic, so concurrent newThread calls never share a number.
     * The first three threads of a pool named io are io-1, io-2 and io-3.
     */
    private final AtomicInteger count = new AtomicInteger(1);

    public CKThreadFactory(String poolName, int priority) {
        this.poolName = poolName;
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable r) {
        Thread thread = new Thread(r, poolName + "-" + count.getAndIncrement());
        // setPriority expects a Java priority. A value outside MIN_PRIORITY to MAX_PRIORITY throws
        // IllegalArgumentException.
        thread.setPriority(priority);
        return thread;
    }
}
