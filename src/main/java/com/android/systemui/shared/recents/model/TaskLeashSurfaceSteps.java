/*
 * Static helpers that add the shared task view's two leash steps to a transaction or builder the
 * caller owns. Neither one applies the transaction or builds the surface.
 */
package com.android.systemui.shared.recents.model;

import android.view.SurfaceControl;

/**
 * Outlined surface steps of the shared task view.
 */
public final class TaskLeashSurfaceSteps {
    private TaskLeashSurfaceSteps() {
    }

    /**
     * Detaches the task's leash from this view's surface; the caller applies the transaction.
     */
    public static SurfaceControl.Transaction detachLeash(SurfaceControl.Transaction transaction, SurfaceControl leash) {
        // Reparenting to a null parent takes the leash out of the surface hierarchy. The same
        // transaction comes back, so calls can be chained.
        return transaction.reparent(leash, null);
    }

    /**
     * Makes a child surface of the task's leash.
     */
    public static SurfaceControl.Builder setParentToLeash(SurfaceControl.Builder builder, SurfaceControl leash) {
        return builder.setParent(leash);
    }
}
