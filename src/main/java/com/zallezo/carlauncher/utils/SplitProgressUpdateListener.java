/*
 * Per-frame listener that unboxes the animator's current value as a Float; it needs a float-valued
 * animator, since an int-valued one would fail the cast.
 */
package com.zallezo.carlauncher.utils;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

/**
 * This update listener reads each frame's animated value as a Float.
 */
class SplitProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        ((Float) animation.getAnimatedValue()).floatValue();
        // 读取进度后直接抛出 NullPointerException
        throw null;
    }
}
