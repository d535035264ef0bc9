package com.zallezo.lottie

import android.content.Context
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

/**
 * Loads the raw Lottie file in the background and hands a drawable holding it to callback once
 * the composition is ready; nothing is called when it fails to load.
 */
fun Context.loadRawAnimationWithCallback(
    @RawRes res: Int,
    callback: (LottieDrawable) -> Unit
) {
    LottieCompositionFactory.fromRawRes(this, res).addListener { composition ->
        callback(LottieDrawable().apply { setComposition(composition) })
    }
}
