/*
 * Disconnect state: entering it posts a notification at once and runs ten seconds later, then
 * either hands over to the retry state or unbinds the last service connection and leaves the state
 * unchanged.
 */
package com.zallezo.multidisplay.ipc;

import android.util.Log;

import com.zallezo.multidisplay.common.LogUtils;

public class ConnDisc extends AbstractConn {
    public boolean retryOnDisconnect = true;

    public ConnDisc(BinderMachine bm, MsgProcesser mp) {
        super(bm, mp);
        this.retryDelay = 10000L;
    }

    @Override // com.zallezo.multidisplay.ipc.AbstractConn
    public final void scheduleNext() {
        // super posts run with the 10 s delay; the notification goes out with zero delay, so
        // inline when entered on the main looper.
        super.scheduleNext();
        this.processer.postTask(0L, new DisconnectNotifyTask(this));
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.retryOnDisconnect) {
            LogUtils.info("change state to retry!");
            this.machine.transitionTo(this.machine.retryConn);
        } else {
            // Reached only after disconnect() cleared the flag.
            try {
                BinderMachine.BinderServiceConnection connection = this.machine.serviceConnection;
                if (connection != null) {
                    this.machine.context.unbindService(connection);
                }
            } catch (Exception e) {
                Log.e(LogUtils.tagFor(Thread.currentThread().getStackTrace()[3]), "realUnbindService:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
