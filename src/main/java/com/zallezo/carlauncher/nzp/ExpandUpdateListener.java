/*
 * Drives an expand animation frame by frame. Each update reads the animator's Float value and sets
 * five values linearly: the corner radius, the content width and three left margins. Every layout
 * value is written into its LayoutParams object, and setLayoutParams is called again. All start
 * values and deltas are fixed at construction, so the listener keeps no running state, and each
 * frame depends only on the current value. Values outside 0 to 1 extrapolate past the start or
 * end.
 */
package com.zallezo.carlauncher.nzp;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;

import jallatec.launcher3.databinding.NzpCardItemBinding;

/**
 * One frame of NzpCardView.animateExpand: from the start values and deltas captured when the
 * expansion began, it moves the content's corner radius and width, the icon's and the title's left
 * margins and the card's left margin toward the expanded layout.
 */
public final class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final NzpAnimationHelper nzpHelper;
    /**
     * Scaled by the animated value and added to startRadius; for example, a start of 8 and a delta
     * of 16 give 16 at 0.5.
     */
    public final float radiusDelta;
    public final float startRadius;
    /**
     * Only its corner radius changes per frame; no layout request is involved for it.
     */
    public final GradientDrawable background;
    public final int startWidth;
    public final int widthDelta;
    /**
     * The same params object is edited on every frame and reassigned to appContent, so its width
     * is overwritten each frame.
     */
    public final RelativeLayout.LayoutParams backgroundParams;
    public final int startIconMargin;
    public final int iconMarginDelta;
    public final RelativeLayout.LayoutParams iconParams;
    public final int startNameMargin;
    public final int nameMarginDelta;
    public final RelativeLayout.LayoutParams nameParams;
    /**
     * Unlike the other margins, the container keeps a target instead of a delta, and the delta is
     * worked out each frame; for example, start 40 and target 0 at 0.25 give 40 + (0 - 40) * 0.25
     * = 30.
     */
    public final int startContainerMargin;
    public final int targetContainerMargin;
    public final RelativeLayout.LayoutParams containerParams;

    public ExpandUpdateListener(NzpAnimationHelper helper, float radiusDelta, float startRadius,
            GradientDrawable background, int startWidth, int widthDelta,
            RelativeLayout.LayoutParams backgroundParams, int startIconMargin, int iconMarginDelta,
            RelativeLayout.LayoutParams iconParams, int startNameMargin, int nameMarginDelta,
            RelativeLayout.LayoutParams nameParams, int startContainerMargin, int targetContainerMargin,
            RelativeLayout.LayoutParams containerParams) {
        this.nzpHelper = helper;
        this.radiusDelta = radiusDelta;
        this.startRadius = startRadius;
        this.background = background;
        this.startWidth = startWidth;
        this.widthDelta = widthDelta;
        this.backgroundParams = backgroundParams;
        this.startIconMargin = startIconMargin;
        this.iconMarginDelta = iconMarginDelta;
        this.iconParams = iconParams;
        this.startNameMargin = startNameMargin;
        this.nameMarginDelta = nameMarginDelta;
        this.nameParams = nameParams;
        this.startContainerMargin = startContainerMargin;
        this.targetContainerMargin = targetContainerMargin;
        this.containerParams = containerParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires a float-valued animator such as one from ValueAnimator.ofFloat; an
        // int-valued animator would throw ClassCastException.
        float value = (Float) valueAnimator.getAnimatedValue();
        NzpCardItemBinding cardBinding = nzpHelper.cardBinding;
        background.setCornerRadius(startRadius + radiusDelta * value);
        // The int cast truncates, not rounds: start 300 and delta 101 at 0.5 give 350.5, stored as
        // 350, while the value 1.0 lands exactly on 401.
        backgroundParams.width = (int) (startWidth + widthDelta * value);
        // Editing the fields alone does not request a new layout, so the params are set again even
        // though they are the same object.
        cardBinding.appContent.setLayoutParams(backgroundParams);
        // Truncation goes toward zero for negative deltas too: 20 - 15 * 0.5 = 12.5 becomes 12.
        iconParams.leftMargin = (int) (startIconMargin + iconMarginDelta * value);
        cardBinding.iconParent.setLayoutParams(iconParams);
        nameParams.leftMargin = (int) (startNameMargin + nameMarginDelta * value);
        cardBinding.appName.setLayoutParams(nameParams);
        containerParams.leftMargin = (int) (startContainerMargin
                + (targetContainerMargin - startContainerMargin) * value);
        cardBinding.rootContainer.setLayoutParams(containerParams);
    }
}
