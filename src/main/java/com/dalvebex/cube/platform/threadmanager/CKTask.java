/*
 * Runnable holding a key and a long handle that is passed to native code. run marks isRunning
 * around the native call, then asks CKThreadManager to drop this task's record from the pool named
 * poolName.
 */
package com.dalvebex.cube.platform.threadmanager;

public class CKTask implements Runnable
{
    public String key;
    private boolean cancle = false;
    /**
     * Passed unchanged as the first argument of callNativeTask.
     */
    private long func;
    public String poolName = "";
    public boolean isRunning = false;

    public CKTask() {
        key = null;
    };

    public CKTask(String key, long func) {
        this.func = func;
        this.key = key;
    };

    public boolean isCancle() {
        return cancle;
    }

    public native static void callNativeTask (long task, boolean cancle, Object anchor);

    @Override
    public void run() {
        isRunning = true;
        // The cancel argument is passed as false here, and the anchor is a boxed 0.
        callNativeTask(func, false, 0);
        isRunning = false;
        // poolName is set by CKExecutorAgent.submit; removeFuture returns false when no agent is
        // registered under the name.
        CKThreadManager.removeFuture(poolName, this);
    }

    public void setCancle(boolean cancle) {
        this.cancle = cancle;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setParam(long func) {
        this.func = func;
    }
}
