/*
 * Animator listener tied to a DragItem. On start it clears scaling; on end it drops the item's
 * stopAnimator reference, but only while the item is still detecting.
 */
package com.zallezo.carlauncher.cards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

/**
 * 动画监听：开始时重置 scaling，结束时清除 stopAnimator
 */
class DragItemScaleListener extends AnimatorListenerAdapter {
    private final DragItem item;

    public DragItemScaleListener(DragItem item) {
        this.item = item;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        item.scaling = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Log.e("DragItems", "onAnimationEnd: detecting " + item.detecting);
        // Once detection has stopped, onStopDetecting has already set stopAnimator to null, so
        // there is nothing left to clear.
        if (!item.detecting) {
            return;
        }
        item.stopAnimator = null;
    }

}
