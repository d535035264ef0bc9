/*
 * Static wrappers that each apply one fixed setting to a SurfaceControl.Builder or
 * SurfaceControl.Transaction, so callers can pass the operation as a method reference without
 * repeating the constant. Builder wrappers return the builder from the chained setter so calls can
 * keep chaining. Transaction wrappers differ in whether they return the transaction:
 * setVisibility, applyAlphaZero, setLayer30000, reparentToNull and merge discard it, while the
 * rest return it. None of the wrappers calls apply on a transaction.
 */
package com.android.wm.shell.common.magnetictarget;

import android.view.SurfaceControl;
import android.view.accessibility.AccessibilityManager;

public final class SurfaceTransactionUtils {
    public static SurfaceControl.Builder setOneHandedBackgroundName(SurfaceControl.Builder builder) {
        return builder.setName("one-handed-background-panel");
    }

    public static SurfaceControl.Builder setOpaque(SurfaceControl.Builder builder) {
        return builder.setOpaque(true);
    }

    public static SurfaceControl.Builder setPipOverlayName(SurfaceControl.Builder builder) {
        return builder.setName("PipContentOverlay");
    }

    public static SurfaceControl.Builder setRecentsSplitTasksName(SurfaceControl.Builder builder) {
        return builder.setName("RecentsAnimationSplitTasks");
    }

    public static SurfaceControl.Builder setRgb888Format(SurfaceControl.Builder builder) {
        return builder.setFormat(3);
    }

    public static SurfaceControl.Builder setTransitionUnrotateName(SurfaceControl.Builder builder) {
        return builder.setName("Transition Unrotate");
    }

    public static SurfaceControl.Builder setUnfoldBackgroundName(SurfaceControl.Builder builder) {
        return builder.setName("app-unfold-background");
    }

    public static void setVisibility(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl, boolean visible) {
        transaction.setVisibility(surfaceControl, visible);
    }

    // Flag 4 requests the timeout for content that contains controls.
    public static int getRecommendedControlsTimeoutMillis(AccessibilityManager accessibilityManager, int originalTimeout) {
        return accessibilityManager.getRecommendedTimeoutMillis(originalTimeout, 4);
    }

    /**
     * Layer -1 places the surface below siblings at layer 0 or above under the same parent.
     */
    public static SurfaceControl.Transaction setLayerMinusOne(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        return transaction.setLayer(surfaceControl, -1);
    }

    /**
     * This makes the same call as setAlphaZero; the only difference is that this one returns
     * nothing.
     */
    public static void applyAlphaZero(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        transaction.setAlpha(surfaceControl, 0.0f);
    }

    public static void setLayer30000(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        transaction.setLayer(surfaceControl, 30000);
    }

    /**
     * Passing null as the new parent detaches the surface from the hierarchy as part of this
     * transaction.
     */
    public static void reparentToNull(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        transaction.reparent(surfaceControl, null);
    }

    /**
     * Changes recorded in other are folded into transaction, so applying transaction also carries
     * them.
     */
    public static void merge(SurfaceControl.Transaction transaction, SurfaceControl.Transaction other) {
        transaction.merge(other);
    }

    public static SurfaceControl.Transaction setAlphaZero(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        return transaction.setAlpha(surfaceControl, 0.0f);
    }

    public static SurfaceControl.Transaction setAlphaOne(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        return transaction.setAlpha(surfaceControl, 1.0f);
    }

    /**
     * Layer 29999 is one below the 30000 used by setLayer30000. Under the same parent, a surface
     * given this layer draws just beneath one given 30000.
     */
    public static SurfaceControl.Transaction setLayer29999(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        return transaction.setLayer(surfaceControl, 29999);
    }
}
