/*
 * Retry state: each run counts an attempt, binds again and reposts itself every three seconds
 * until a transition cancels it or the limit is reached.
 */
package com.zallezo.multidisplay.ipc;

import logging.LogBuilder;

public class ConnRetry extends AbstractConn {
    public int maxRetries = -1;
    public int retryCount = 0;

    public ConnRetry(BinderMachine bm, MsgProcesser mp) {
        super(bm, mp);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.retryCount++;
        LogBuilder.appendAndLog(new StringBuilder("run: numberOfRetries = ").append(this.maxRetries).append(", currentTry = "), this.retryCount, "ConnRetry");
        // -1 means no limit; with maxRetries 3, runs 1 and 2 bind and run 3 disconnects.
        if (this.maxRetries == -1) {
            this.machine.bindRealService();
            this.processer.postTask(3000L, this);
        } else if (this.retryCount >= this.maxRetries) {
            this.machine.disconnect();
        } else {
            this.machine.bindRealService();
            this.processer.postTask(3000L, this);
        }
    }
}
