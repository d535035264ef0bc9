/*
 * Animator listener that writes each animated Float into the DragItem's scale and invalidates the
 * given DragLinearLayout so the next draw uses the new value.
 */
package com.zallezo.carlauncher.cards;

import android.animation.ValueAnimator;
import android.view.View;

public final class DragItemValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final DragItem item;
    public final View view;

    public DragItemValueUpdater(DragItem item, DragLinearLayout dragLinearLayout) {
        this.item = item;
        this.view = dragLinearLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        this.item.scale = ((Float) animation.getAnimatedValue()).floatValue();
        this.view.invalidate();
    }
}
