/*
 * Plays R.raw.ripple once, with assets from "images", started through the reflected autoPlay flag.
 */
package com.zallezo.lottie

import android.content.Context
import android.util.AttributeSet

class ZallezoRippleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : com.airbnb.lottie.LottieAnimationView(context, attrs) {

    init {
        setImageAssetsFolder("images")
        setAnimation(R.raw.ripple)
        // 0 extra repeats, so the ripple plays a single time.
        repeatCount = 0
        setAutoPlay()
    }
}
