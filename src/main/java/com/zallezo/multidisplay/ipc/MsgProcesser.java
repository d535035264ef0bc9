/*
 * Posts state tasks onto the main looper and, on construction, starts a named handler thread whose
 * Handler uses a PopupHideTask callback and is not stored.
 */
package com.zallezo.multidisplay.ipc;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import handlers.PopupHideTask;

public class MsgProcesser {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MsgProcesser() {
        HandlerThread ht = new HandlerThread("zallezo-msg-queue");
        ht.start();
        new Handler(ht.getLooper(), new PopupHideTask(this));
    }

    /** Runs the task on the main looper, inline when already there and no delay is asked for. */
    public final void postTask(long delayMs, Runnable task) {
        Handler handler = this.mainHandler;
        // Zero or negative delay runs the task inline when already on the main looper, as in
        // binder callbacks, and queues it otherwise.
        if (delayMs <= 0) {
            if (Looper.myLooper() == handler.getLooper()) {
                task.run();
                return;
            } else {
                handler.post(task);
                return;
            }
        }
        handler.postDelayed(task, delayMs);
    }
}
