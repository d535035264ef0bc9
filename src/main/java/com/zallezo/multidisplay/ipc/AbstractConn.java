/*
 * Base state for the binder machine: a Runnable with a post delay, a back link and a shared
 * processor.
 */
package com.zallezo.multidisplay.ipc;

public abstract class AbstractConn implements Runnable {
    public final BinderMachine machine;
    public long retryDelay = 10;
    public AbstractConn previous;
    public final MsgProcesser processer;

    public AbstractConn(BinderMachine bm, MsgProcesser mp) {
        this.machine = bm;
        this.processer = mp;
    }

    public void scheduleNext() {
        // Removing first keeps at most one pending run.
        this.processer.mainHandler.removeCallbacks(this);
        this.processer.postTask(this.retryDelay, this);
    }
}
