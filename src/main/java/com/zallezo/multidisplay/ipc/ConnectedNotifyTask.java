/*
 * Compares the state the success state came from with the machine's initial-bind state by identity
 * to choose 2 or 3, then posts a notifier so the callbacks run on the main looper.
 */
package com.zallezo.multidisplay.ipc;

/**
 * Run when the success state is entered: the callbacks hear status 2 when the machine came
 * straight from its first bind, and 3 when it connected again from disconnect or retry.
 */
final class ConnectedNotifyTask implements Runnable {
    final ConnSuccess conn;

    ConnectedNotifyTask(ConnSuccess conn) {
        this.conn = conn;
    }

    @Override
    public final void run() {
        BinderMachine machine = this.conn.machine;
        int status = this.conn.previous == machine.initConn ? 2 : 3;
        machine.mainHandler.post(new BinderStatusNotifier(status, machine));
    }
}
