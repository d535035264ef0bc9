/*
 * Pairs a CKTask with the Future returned by the executor. CKExecutorAgent stores these records
 * and relies on cancel, isDone and isRunning, where cancel and isDone delegate to the wrapped
 * future and isRunning reads the task's flag.
 */
package com.dalvebex.cube.platform.threadmanager;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CKRunnableFuture implements Future
{
    public CKRunnableFuture() {
    }

    private long runnableID;
    public Future future = null;
    public CKTask task = null;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // future must already have been set by CKExecutorAgent.submit.
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return null;
    }

    public long getRunnableID() {
        return  runnableID;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    public boolean isRunning() {
        // Reflects the flag that CKTask.run sets around its native call.
        return task.isRunning;
    }

    /**
     * The int argument is widened to the long field.
     */
    public void setRunnableID(int runnableID) {
        this.runnableID = runnableID;
    }
}
