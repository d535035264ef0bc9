/*
 * Reacts only to the end of an animator by writing an info log under the LauncherHelper tag; all
 * other callbacks keep the adapter's empty defaults.
 */
package com.zallezo.carlauncher.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log

class LoadCoverAlphaAnimationListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        Log.i("LauncherHelper", "LoadCoverView onAnimationEnd  executed")
        throw NullPointerException()
    }


}
