/*
 * Listener for the end of an animation only; it calls the adapter's default end handling first,
 * then runs its own step.
 */
package com.zallezo.carlauncher.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener with work only in onAnimationEnd; start callbacks use defaults.
 */
class ShakeEndListener extends AnimatorListenerAdapter {
    ShakeEndListener() {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        throw null;
    }
}
