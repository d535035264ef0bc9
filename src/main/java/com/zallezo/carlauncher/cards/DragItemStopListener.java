/*
 * Runs the item's full reset, onStopDetecting, when the animator it is attached to ends.
 */
package com.zallezo.carlauncher.cards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DragItemStopListener extends AnimatorListenerAdapter {

    private final DragItem item;

    public DragItemStopListener(DragItem item) {
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        item.onStopDetecting();
    }

}
