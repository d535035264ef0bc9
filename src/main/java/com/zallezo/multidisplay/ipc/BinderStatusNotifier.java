/*
 * The binder is read from the machine when the notifier is built, so callbacks get that binder
 * even if the machine's changes before run; the callback list, though, is read only when run
 * executes.
 */
package com.zallezo.multidisplay.ipc;

import android.os.IBinder;

/**
 * Tells every callback of the machine the new status (1 disconnected, 2 connected, 3 connected
 * again after a drop) with the binder the machine held when the state was entered. Posted to the
 * main looper by the disconnect and success states.
 */
final class BinderStatusNotifier implements Runnable {
    final int status;
    final BinderMachine machine;
    final IBinder binder;

    BinderStatusNotifier(int status, BinderMachine machine) {
        this.status = status;
        this.machine = machine;
        this.binder = machine.binder;
    }

    @Override
    public final void run() {
        for (BinderMachine.Callback callback : this.machine.callbacks) {
            callback.onBinderChanged(this.status, this.binder);
        }
    }
}
