/*
 * Stops a running map animation and fades the map transition image out over 200 ms, handing the
 * end of the fade to ShowMapOnNavigationListener with the same source string.
 */
package com.zallezo.carlauncher.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * 取消当前动画后执行地图过渡图淡出
 */
public final class AnimatorStartRunnable implements Runnable {

    private final String from;
    private final ObjectAnimator animator;
    private final AnimateToMapFrameConsumer owner;

    public AnimatorStartRunnable(AnimateToMapFrameConsumer listener, ObjectAnimator objectAnimator, String s) {
        this.owner = listener;
        this.animator = objectAnimator;
        this.from = s;
    }

    @Override
    public void run() {
        LauncherHelper helper = owner.launcherHelper;
        // Cleared first, so the helper no longer refers to this runnable once it has started
        // running.
        helper.mapFadeRunnable = null;
        animator.cancel();

        ValueAnimator bitmapFadeAnimator = ValueAnimator.ofFloat(1, 0f);
        bitmapFadeAnimator.addListener(new ShowMapOnNavigationListener(helper, from));
        // Mode 1 maps the animated value onto the views: at 0.25 the transition image has alpha
        // 0.25 and the map mask has alpha 0.75.
        bitmapFadeAnimator.addUpdateListener(new LauncherAnimationUpdater(helper, 1));
        bitmapFadeAnimator.setInterpolator(new LinearInterpolator());
        bitmapFadeAnimator.setDuration(200);
        bitmapFadeAnimator.start();
    }
}
