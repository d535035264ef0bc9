/*
 * Receives PhysicsAnimator update callbacks for a BubbleStackView and routes each one to one of
 * four scale-update handlers chosen by kind. Each handler gets the animated object, cast to
 * AnimatableScaleMatrix, along with the ArrayMap that the animator supplies.
 */
package com.android.wm.shell.bubbles;

import android.util.ArrayMap;

import com.android.wm.shell.animation.PhysicsAnimator;
import com.android.wm.shell.bubbles.animation.AnimatableScaleMatrix;

public final class BubbleStackUpdateListener
implements PhysicsAnimator.UpdateListener {
    public final int kind;
    public final BubbleStackView stackView;

    public BubbleStackUpdateListener(BubbleStackView bubbleStackView, int n) {
        this.kind = n;
        this.stackView = bubbleStackView;
    }

    @Override
    public final void onAnimationUpdateForProperty(Object object, ArrayMap arrayMap) {
        int n = this.kind;
        BubbleStackView bubbleStackView = this.stackView;
        if (n == 0) {
            BubbleStackView.onExpandScaleUpdate(bubbleStackView, (AnimatableScaleMatrix)object, arrayMap);
            return;
        }
        // Kind 0 is expand, 1 is collapse and 2 is switch-out; every other value gets the
        // switch-in handler.
        if (n != 1) {
            if (n != 2) {
                BubbleStackView.onSwitchInScaleUpdate(bubbleStackView, (AnimatableScaleMatrix)object, arrayMap);
                return;
            }
            BubbleStackView.onSwitchOutScaleUpdate(bubbleStackView, (AnimatableScaleMatrix)object, arrayMap);
            return;
        }
        BubbleStackView.onCollapseScaleUpdate(bubbleStackView, (AnimatableScaleMatrix)object, arrayMap);
    }
}
