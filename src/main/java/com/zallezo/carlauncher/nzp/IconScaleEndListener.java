/*
 * Turns an animator's end into an RxJava result: when the animation finishes, the stored
 * SingleEmitter succeeds with Boolean.TRUE, so a Single built around the animation completes at
 * that point.
 */
package com.zallezo.carlauncher.nzp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import io.reactivex.SingleEmitter;

/**
 * Ends the active animation's icon-scale step: when the icon is back at full size the step's
 * Single succeeds, so the chained steps go on.
 */
public final class IconScaleEndListener extends AnimatorListenerAdapter {
    public final SingleEmitter emitter;

    public IconScaleEndListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // A cancelled animator also reaches onAnimationEnd, so cancellation succeeds the Single as
        // well.
        emitter.onSuccess(Boolean.TRUE);
    }
}
