/*
 * Wraps an expand animator. On start it marks the helper as animating. On end it clears that flag
 * and removes the animator from the helper's list. If an update was deferred while the animation
 * ran, it clears the pending flag and applies the pending bean to the content background, using
 * the current expansion state.
 */
package com.zallezo.carlauncher.nzp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.zallezo.carlauncher.bean.NZPBean;

/**
 * Start and end of NzpCardView.animateExpand: the helper counts as animating in between, and at
 * the end the animator leaves the helper's list and an update that arrived meanwhile is applied.
 */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    public final NzpAnimationHelper nzpHelper;

    public ExpandAnimatorListener(NzpAnimationHelper helper) {
        this.nzpHelper = helper;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        nzpHelper.setAnimating(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        NzpAnimationHelper helper = nzpHelper;
        helper.setAnimating(false);
        // The cast means this listener must only be attached to a ValueAnimator; any other
        // Animator type would throw ClassCastException here.
        helper.animators.remove((ValueAnimator) animation);
        if (helper.getHasPendingUpdate()) {
            // The flag is cleared before the bean is checked, so a null pending bean is dropped,
            // not kept for a later retry.
            helper.setHasPendingUpdate(false);
            NZPBean bean = helper.getPendingBean();
            if (bean != null) {
                helper.updateContentBg(helper.isCardExpanded(), bean);
            }
        }
    }
}
