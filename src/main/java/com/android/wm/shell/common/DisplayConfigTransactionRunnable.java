/*
 * Defers one of two callbacks that each take a target, an integer id and a Parcelable payload.
 * Target and payload are stored untyped and cast in run() according to kind. A caller must pair
 * kind 0 with a DisplayWindowListenerImpl and a Configuration, and any other kind with a
 * SyncCallback and a SurfaceControl.Transaction.
 */
package com.android.wm.shell.common;

import android.content.res.Configuration;
import android.os.Parcelable;
import android.view.SurfaceControl;

public final class DisplayConfigTransactionRunnable implements Runnable {
    // Selects which callback run() dispatches to.
    public final int kind;
    public final Object target;
    public final int id;
    public final Parcelable payload;

    @Override
    public final void run() {
        int kind = this.kind;
        int id = this.id;
        Parcelable payload = this.payload;
        Object target = this.target;
        // A mismatch between kind and the stored types is not caught at construction. It surfaces
        // here as a ClassCastException when the runnable finally executes.
        switch (kind) {
            case 0:
                DisplayController.DisplayWindowListenerImpl.handleDisplayConfigurationChanged((DisplayController.DisplayWindowListenerImpl) target, id, (Configuration) payload);
                return;
            default:
                SyncTransactionQueue.SyncCallback.handleTransactionReady((SyncTransactionQueue.SyncCallback) target, id, (SurfaceControl.Transaction) payload);
                return;
        }
    }

    public DisplayConfigTransactionRunnable(Object target, int id, Parcelable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.id = id;
        this.payload = payload;
    }
}
