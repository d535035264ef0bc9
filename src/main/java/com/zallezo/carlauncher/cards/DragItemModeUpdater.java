/*
 * Animator listener that copies each animated Float into a DragItem's scale and redraws the item's
 * parent container on every frame.
 */
package com.zallezo.carlauncher.cards;

import android.animation.ValueAnimator;

public final class DragItemModeUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final DragItem item;

    public DragItemModeUpdater(DragItem item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        DragItem dragItem;
        // Both branches assign scale in the same way, so mode 0 and any other mode behave alike
        // here.
        switch (this.mode) {
            case 0:
                dragItem = this.item;
                dragItem.scale = ((Float) animation.getAnimatedValue()).floatValue();
                break;
            default:
                dragItem = this.item;
                dragItem.scale = ((Float) animation.getAnimatedValue()).floatValue();
                break;
        }
        // The redraw is what makes the new scale visible.
        dragItem.parentContainer.invalidate();
    }
}
