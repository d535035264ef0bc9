/*
 * Every animator in SRMiniCardViewHelper gets its own instance, fixed to one view and one kind
 * when it is built, and each frame's animated value is written straight to the view with no offset
 * or easing added.
 */
package com.zallezo.autopilot.sr.launcher;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * One update listener for the float animators of the cards: kinds 2 and 5 scale the view on both
 * axes, every other kind (3, 6) sets its alpha.
 */
public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public ViewAnimationListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs a float animator; an ofInt animator would make it throw
        // ClassCastException.
        float value = (float) animator.getAnimatedValue();
        switch (this.kind) {
            case 2:
            case 5:
                view.setScaleX(value);
                view.setScaleY(value);
                break;
            default:
                view.setAlpha(value);
        }
    }
}
