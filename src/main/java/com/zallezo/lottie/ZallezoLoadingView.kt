/*
 * Loading view with a protected no-arg constructor. On each configuration change it logs uiMode
 * and the night flag, reloads R.raw.loading, and resumes only if it was animating.
 */
package com.zallezo.lottie

import android.content.res.Configuration
import android.util.Log

class ZallezoLoadingView protected constructor()
    : com.airbnb.lottie.LottieAnimationView(null, null) {

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        Log.d(
            "zuiAnimation",
            "onConfigurationChanged: ${newConfig?.uiMode}" +
                    "=== isNight:${(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)}"
        )
        // Read before setAnimation, then the animation resumes only when it was playing.
        val isPlaying = isAnimating
        // The same resource is used in both modes; only the reload and resume depend on this
        // change.
        setAnimation(R.raw.loading)
        if (isPlaying) {
            resumeAnimation()
        }
    }

    companion object {
    }
}
