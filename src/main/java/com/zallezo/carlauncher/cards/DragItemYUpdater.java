/*
 * Animator listener that slides a DragLinearLayout's touch point vertically from a start offset
 * toward the dragged item's current top, redrawing each frame.
 */
package com.zallezo.carlauncher.cards;

import android.animation.ValueAnimator;
import android.view.View;

public final class DragItemYUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final DragItem item;
    public final int startOffset;
    public final View view;
    public final int scrollBase;

    public DragItemYUpdater(DragItem item, int startOffset, View view, int scrollBase) {
        this.item = item;
        this.startOffset = startOffset;
        this.view = view;
        this.scrollBase = scrollBase;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        DragItem dragItem = this.item;
        // Once detecting is false, updates are ignored and touchPoint keeps its last value.
        if (dragItem.detecting) {
            float fraction = ((Float) animation.getAnimatedValue()).floatValue();
            int i = this.startOffset;
            // Linear blend: start + (target - start) * fraction, where target is the item's top
            // minus the parent's scroll change since scrollBase; for example start 100, top 300,
            // scroll 40, base 0 gives a target of 260, and fraction 0.5 gives 180.
            float dy = i + ((dragItem.view.getTop() - (((View) this.view.getParent()).getScrollY() - this.scrollBase)) - i) * fraction;
            DragLinearLayout dragLinearLayout = (DragLinearLayout) this.view;
            // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel.
            dragLinearLayout.touchPoint.y = (int) (0.5f + dy);
            this.view.invalidate();
        }
    }
}
