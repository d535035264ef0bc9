/*
 * Bridges a ValueAnimator to an LrcView. On each frame it copies the animator's Float value into
 * the view's animatedValue and redraws the view. Type 0 also calls onAnimatedValueChanged before
 * invalidating; any other type only stores the value and redraws.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.animation.ValueAnimator;

public final class LrcViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final LrcView lrcView;

    public LrcViewAnimatorUpdateListener(LrcView lrcView, int type) {
        this.type = type;
        this.lrcView = lrcView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        int type = this.type;
        LrcView lrcView = this.lrcView;
        switch (type) {
            case 0:
                lrcView.getClass();
                // A null animated value skips the frame and leaves the previous value in place; a
                // non-Float value would throw ClassCastException at the cast.
                if (animation.getAnimatedValue() != null) {
                    lrcView.animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
                    lrcView.onAnimatedValueChanged();
                    lrcView.invalidate();
                    return;
                }
                return;
            default:
                lrcView.getClass();
                if (animation.getAnimatedValue() != null) {
                    lrcView.animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
                    lrcView.invalidate();
                    return;
                }
                return;
        }
    }
}
