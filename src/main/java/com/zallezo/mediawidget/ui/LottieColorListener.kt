/*
 * Once a composition loads, matches every key path through the "**" glob and attaches a COLOR
 * callback to each one. This recolors every colored layer with the view's lottieColor. Running at
 * load time means the key paths are resolved against the loaded composition.
 */
package com.zallezo.mediawidget.ui

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

class LottieColorListener(
    private var view: ZallezoLottieAnimView
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition?) {
        val keyPath = KeyPath("**")
        val result = view.resolveKeyPath(keyPath)
        result.forEach {
            view.addValueCallback(
                it,
                LottieProperty.COLOR,
                ColorValueCallback(
                    view,
                    ColorValueCallback.TYPE_COLOR_CHANGE
                )
            )
        }
    }
}
