/*
 * Copies each animator frame's value, cast to Float, into the background icon's alpha, so the
 * animator must produce float values.
 */
package com.zallezo.carlauncher.nzp;

import android.animation.ValueAnimator;

public final class NzpAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final NzpAnimationHelper helper;

    public NzpAlphaListener(NzpAnimationHelper owner) {
        this.helper = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        NzpAnimationHelper owner = helper;
        float value = (Float) valueAnimator.getAnimatedValue();
        owner.cardBinding.bgIcon.setAlpha(value);
    }
}
