/*
 * Shrinks the app icon's size and the app name's left margin toward zero as the fraction goes from
 * 0 to 1. The two params objects captured at construction are reused and reapplied on each frame.
 */
package com.zallezo.carlauncher.nzp;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jallatec.launcher3.databinding.NzpCardItemBinding;

public final class NzpScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final FrameLayout.LayoutParams frameParams;
    public final RelativeLayout.LayoutParams relativeParams;
    public final NzpAnimationHelper helper;
    public final int startLeftMargin;
    public final int startSize;

    public NzpScaleListener(NzpAnimationHelper helper, int sSize, FrameLayout.LayoutParams frameParams, int sLeftMargin, RelativeLayout.LayoutParams relativeParams) {
        this.helper = helper;
        this.startSize = sSize;
        this.frameParams = frameParams;
        this.startLeftMargin = sLeftMargin;
        this.relativeParams = relativeParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        NzpAnimationHelper owner = this.helper;
        float value = (Float) valueAnimator.getAnimatedValue();
        float size = this.startSize;
        float reverse = -value;
        // Size = startSize * (1 - value), truncated. For example, 96 at a value of 0.25 gives 72,
        // and the icon reaches 0 by 0 at value 1.
        int dis = (int) (reverse * size + size);
        frameParams.width = dis;
        frameParams.height = dis;
        NzpCardItemBinding cardBinding = owner.cardBinding;
        cardBinding.appIcon.setLayoutParams(frameParams);
        float leftMargin = this.startLeftMargin;
        // The margin follows the same formula. For example, 40 at a value of 0.5 gives 20, and the
        // margin reaches 0 at value 1.
        relativeParams.leftMargin = (int) (reverse * leftMargin + leftMargin);
        cardBinding.appName.setLayoutParams(relativeParams);
    }
}
