/*
 * Endlessly looping Lottie loading animation whose asset follows the system night mode. Setup
 * restricts playback to frames 100 to 300, loads the night or light raw resource, and starts. Each
 * configuration change picks the resource again, reapplies the frame range and resumes.
 */
package com.zallezo.lottie.tv

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class ZallezoLoadingInfiniteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LottieAnimationView(context, attrs) {


    init {
        setMinAndMaxFrame(100, 300)
        setImageAssetsFolder("images")

        // Masking keeps only the night bits, so any value other than NIGHT_YES, undefined
        // included, selects the light asset.
        val currentMode = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        if (currentMode == Configuration.UI_MODE_NIGHT_YES) {
            setAnimation(R.raw.loadinginfinite_night)
        } else {
            setAnimation(R.raw.loadinginfinite_light)
        }
        repeatCount = LottieDrawable.INFINITE
        resumeAnimation()
    }

    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val currentMode = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        if (currentMode == Configuration.UI_MODE_NIGHT_YES) {
            setAnimation(R.raw.loadinginfinite_night)
        } else {
            setAnimation(R.raw.loadinginfinite_light)
        }
        setMinAndMaxFrame(100, 300)
        resumeAnimation()
    }
}
