package com.zallezo.carlauncher.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener with work only in onAnimationEnd; start callbacks use defaults.
 */
class ShakeScreenAngleManager$4 extends AnimatorListenerAdapter {
    ShakeScreenAngleManager$4() {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        throw null;
    }
}
