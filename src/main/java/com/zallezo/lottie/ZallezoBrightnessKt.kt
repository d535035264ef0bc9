/*
 * Three loaders share one path: build a composition asynchronously from a raw resource, then wrap
 * it in a fresh LottieDrawable for the callback. loadRawAnimation and loadRawDrawable have
 * identical bodies.
 */
package com.zallezo.lottie

import android.content.Context
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

/**
 * Always loads R.raw.brightness.
 */
fun Context.loadBrightnessAnimation(
    function: (LottieDrawable) -> Unit
) {
    // The listener receives only a successful composition; each call builds its own drawable, so
    // callers never share playback state.
    LottieCompositionFactory.fromRawRes(this, R.raw.brightness).addListener { composition ->
        function(LottieDrawable().apply { setComposition(composition) })
    }
}

fun Context.loadRawAnimation(
    @RawRes res: Int,
    function: (LottieDrawable) -> Unit
) {
    LottieCompositionFactory.fromRawRes(this, res).addListener { composition ->
        function(LottieDrawable().apply { setComposition(composition) })
    }
}

fun Context.loadRawDrawable(
    @RawRes res: Int,
    function: (LottieDrawable) -> Unit
) {
    LottieCompositionFactory.fromRawRes(this, res).addListener { composition ->
        function(LottieDrawable().apply { setComposition(composition) })
    }
}
