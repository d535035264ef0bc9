/*
 * Animator listener that overrides only the end callback; the adapter's default end handling runs
 * before its own step.
 */
package com.zallezo.carlauncher.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener with work only in onAnimationEnd; start callbacks use defaults.
 */
class SecondShakeEndListener extends AnimatorListenerAdapter {
    SecondShakeEndListener() {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        throw null;
    }
}
