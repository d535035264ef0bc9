/*
 * Initial state: its run binds once and moves to retry only when that bind fails.
 */
package com.zallezo.multidisplay.ipc;

public class ConnInit extends AbstractConn {
    public ConnInit(BinderMachine bm, MsgProcesser mp) {
        super(bm, mp);
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.machine.bindRealService()) {
            this.machine.transitionTo(this.machine.retryConn);
        }
    }
}
