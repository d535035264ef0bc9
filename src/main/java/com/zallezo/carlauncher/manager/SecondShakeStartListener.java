/*
 * Animator listener that handles both the start and the end of an animation. On start it runs the
 * adapter's default start handling and then calls ShakeScreenAngleManager.startShakeAnimation with
 * null, so a shake begins when this animation begins. The end callback likewise calls the default
 * end handling before its own step.
 */
package com.zallezo.carlauncher.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

/**
 * Animator listener that reacts to another animation starting by calling startShakeAnimation; its
 * end callback has its own handling.
 */
class SecondShakeStartListener extends AnimatorListenerAdapter {
    public SecondShakeStartListener() {
        throw null;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        throw null;
    }

    @Override
    public final void onAnimationStart(@NonNull Animator animator) {
        super.onAnimationStart(animator);
        ShakeScreenAngleManager.startShakeAnimation(null);
        throw null;
    }
}
