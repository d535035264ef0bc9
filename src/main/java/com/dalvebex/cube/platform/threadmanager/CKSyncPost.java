/*
 * Lets a non-main thread hand a CKTask to the main handler and block until it has run,
 * coordinating through this object's monitor and the end flag.
 */
package com.dalvebex.cube.platform.threadmanager;

final class CKSyncPost
{
    private CKTask runnable;
    private boolean end = false;

    public CKSyncPost(CKTask runnable)
    {
        this.runnable = runnable;
    }

    /**
     * end is set and waiters are notified while the lock is held, so a waiter cannot miss the
     * wakeup between its check and its wait.
     */
    public void run() {
        synchronized (this)
        {
            runnable.run();
            end = true;
            try
            {
                notifyAll();
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * The first check skips locking when the task has already run. The second check, under the
     * lock, catches a run that finished in between. An interrupt is printed and ends the wait.
     */
    public void waitRun() {
        if (!end) {
            synchronized (this)
            {
                if (!end) {
                    try
                    {
                        wait();
                    } catch(InterruptedException e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
