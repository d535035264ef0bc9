/*
 * Base for a Bitmap consumer that keeps the LauncherHelper it works for; subclasses supply
 * accept(). The helper is set once at construction and is public, so code holding the consumer can
 * reach it.
 */
package com.zallezo.carlauncher.utils;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

/**
 * The consumer of the captured map frame in LauncherHelper.switchToMap (a compiler-made class);
 * its body stands in LauncherHelper. launcherHelper is the helper, read by AnimatorStartRunnable,
 * LauncherDelayedRunnable and AlphaAnimationListener.
 */
public abstract class AnimateToMapFrameConsumer implements Consumer<Bitmap> {
    public final LauncherHelper launcherHelper;

    public AnimateToMapFrameConsumer(LauncherHelper helper) {
        this.launcherHelper = helper;
    }
}
