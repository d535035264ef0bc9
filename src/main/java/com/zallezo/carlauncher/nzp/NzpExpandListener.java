/*
 * On each frame, moves the card's root container up and fades it out, while reducing the
 * spring-back list's top margin. All three follow the same animated fraction, using start values
 * captured at construction.
 */
package com.zallezo.carlauncher.nzp;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import jallatec.launcher3.databinding.NzpCardItemBinding;

public final class NzpExpandListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startOffset;
    public final float startRadius;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startTopMargin;
    public final int topMarginDelta;
    public final NzpAnimationHelper helper;

    public NzpExpandListener(NzpAnimationHelper helper, float startOffset, float startRadius, ViewGroup.MarginLayoutParams marginLayoutParams, int startTopMargin, int topMarginDelta) {
        this.helper = helper;
        this.startOffset = startOffset;
        this.startRadius = startRadius;
        this.layoutParams = marginLayoutParams;
        this.startTopMargin = startTopMargin;
        this.topMarginDelta = topMarginDelta;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        NzpAnimationHelper owner = this.helper;
        float value = (Float) valueAnimator.getAnimatedValue();
        // translationY = startOffset - value * startRadius. For example, an offset of 0, a
        // startRadius of 40 and a value of 0.5 give -20.
        float translationY = -value * this.startRadius + this.startOffset;
        NzpCardItemBinding cardBinding = owner.cardBinding;
        cardBinding.rootContainer.setTranslationY(translationY);
        // Fully opaque at value 0 and fully transparent at value 1.
        cardBinding.rootContainer.setAlpha(1.0f - value);
        // The fraction is truncated to int. For example, 200 - 120 * 0.5 gives 140. The same
        // params object is changed and reapplied on every frame.
        int topMargin = (int) (this.startTopMargin - this.topMarginDelta * value);
        ViewGroup.MarginLayoutParams params = this.layoutParams;
        params.topMargin = topMargin;
        owner.mainBinding.springBackLayout.setLayoutParams(params);
    }
}
