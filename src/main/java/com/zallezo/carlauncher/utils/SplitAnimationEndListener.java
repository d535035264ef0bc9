/*
 * Implements Animator.AnimatorListener in full, with empty start, repeat and cancel methods and
 * all handling in onAnimationEnd; a cancelled animation also reaches onAnimationEnd.
 */
package com.zallezo.carlauncher.utils;

import android.animation.Animator;

import androidx.annotation.NonNull;

/**
 * Start, repeat and cancel do nothing; only the end callback has a body.
 */
class SplitAnimationEndListener implements Animator.AnimatorListener {

    @Override
    public final void onAnimationStart(@NonNull Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(@NonNull Animator animation) {
    }

    @Override
    public final void onAnimationCancel(@NonNull Animator animation) {
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animation) {
        // 动画结束时直接抛出 NullPointerException
        throw null;
    }
}
