/*
 * Looping loading view that picks the night or light animation from the current uiMode. At
 * construction it loops without end and forces autoPlay through reflection. On a configuration
 * change it picks the file again for the new mode and resumes if playback was running.
 */
package com.zallezo.lottie

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet

class ZallezoLoadingInfiniteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : com.airbnb.lottie.LottieAnimationView(context, attrs) {

    init {
        // Bitmap assets referenced by the animation are resolved under this assets folder.
        setImageAssetsFolder("images")
        // The mask isolates the night bits, so only an explicit UI_MODE_NIGHT_YES picks the night
        // file; "undefined" falls to light.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            setAnimation(R.raw.loadinginfinite_night)
        } else {
            setAnimation(R.raw.loadinginfinite_light)
        }
        // INFINITE makes the loop run until it is stopped from outside.
        repeatCount = ValueAnimator.INFINITE
        setAutoPlay()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Taken before setAnimation replaces the composition; it resumes only when it was
        // playing.
        val isPlaying = isAnimating
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            setAnimation(R.raw.loadinginfinite_night)
        } else {
            setAnimation(R.raw.loadinginfinite_light)
        }
        if (isPlaying) {
            resumeAnimation()
        }
    }
}
