package com.android.systemui.shared.recents.model;

import android.view.SurfaceControl;

/**
 * Outlined surface steps of the shared task view.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Detaches the task's leash from this view's surface; the caller applies the transaction.
     */
    public static SurfaceControl.Transaction k(SurfaceControl.Transaction transaction, SurfaceControl leash) {
        return transaction.reparent(leash, null);
    }

    /**
     * Makes a child surface of the task's leash.
     */
    public static SurfaceControl.Builder n(SurfaceControl.Builder builder, SurfaceControl leash) {
        return builder.setParent(leash);
    }
}
