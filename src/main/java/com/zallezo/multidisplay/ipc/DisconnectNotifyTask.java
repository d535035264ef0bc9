/*
 * Only posts; building the notifier here captures the binder the machine holds on entering
 * disconnect, not the one at delivery.
 */
package com.zallezo.multidisplay.ipc;

/**
 * Run when the disconnect state is entered: the callbacks hear status 1 on the main looper.
 */
final class DisconnectNotifyTask implements Runnable {
    final ConnDisc conn;

    DisconnectNotifyTask(ConnDisc conn) {
        this.conn = conn;
    }

    @Override
    public final void run() {
        BinderMachine machine = this.conn.machine;
        machine.mainHandler.post(new BinderStatusNotifier(1, machine));
    }
}
