/*
 * Animator listener that feeds an Integer value into one of two views, then invalidates the group:
 * mode 0 sets a DragLinearLayout's stickerColor, and any other mode sets a MaskFrameLayout's
 * alpha.
 */
package com.zallezo.carlauncher.cards;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class LayoutValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ViewGroup group;

    public LayoutValueUpdater(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.group = viewGroup;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The group's type must match the mode, or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                DragLinearLayout dragLinearLayout = (DragLinearLayout) this.group;
                dragLinearLayout.stickerColor = ((Integer) animation.getAnimatedValue()).intValue();
                break;
            default:
                MaskFrameLayout maskFrameLayout = (MaskFrameLayout) this.group;
                maskFrameLayout.alpha = ((Integer) animation.getAnimatedValue()).intValue();
                break;
        }
        this.group.invalidate();
    }
}
