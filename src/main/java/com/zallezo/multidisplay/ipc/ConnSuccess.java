/*
 * Connected state: entering it resets the retry counter and posts the connected notification; its
 * run, 10 ms later, does nothing.
 */
package com.zallezo.multidisplay.ipc;

public class ConnSuccess extends AbstractConn {
    public ConnSuccess(BinderMachine bm, MsgProcesser mp) {
        super(bm, mp);
    }

    @Override // com.zallezo.multidisplay.ipc.AbstractConn
    public final void scheduleNext() {
        super.scheduleNext();
        this.machine.retryConn.retryCount = 0;
        this.processer.postTask(0L, new ConnectedNotifyTask(this));
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
