/*
 * Takes the cover view off the window manager when its animation ends. removeViewImmediate is
 * tried first, and if it throws, removeView is tried. Each failure is logged as a warning, not
 * passed on, so nothing thrown here escapes the animation's end callback.
 */
package com.zallezo.carlauncher.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.WindowManager
import com.zallezo.common.log.Logger

/**
 * Ends the boot cover's fade when the 3D scene is in front: the cover window is removed once the
 * fade is over; removeView is the fallback, and both failures are only logged.
 */
class StartAlphaAnimationListener(
    private val coverView: View,
    private val windowManager: WindowManager
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        try {
            // removeViewImmediate detaches the view synchronously, before this callback returns.
            windowManager.removeViewImmediate(coverView)
        } catch (throwable: Throwable) {
            try {
                Logger.logWarningWithThrowable("LauncherHelper", "onAnimationEnd: removeViewImmediate failed ", throwable)
                // The warning is logged before the second attempt, so the first failure is
                // recorded even if removeView also throws.
                windowManager.removeView(coverView)
            } catch (throwable1: Throwable) {
                Logger.logWarningWithThrowable("LauncherHelper", "onAnimationEnd: removeView failed ", throwable1)
            }
        }
    }
}
