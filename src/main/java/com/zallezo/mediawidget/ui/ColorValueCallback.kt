/*
 * Supplies the tint for Lottie COLOR properties by reading the view's lottieColor on every call,
 * so a later change to that field shows on the next frame; both modes return the same value.
 */
package com.zallezo.mediawidget.ui

import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

class ColorValueCallback(
    private var view: ZallezoLottieAnimView, private var mode: Int
) : SimpleLottieValueCallback<Int> {

    companion object {
        const val TYPE_LOTTIE_COLOR = 0
        const val TYPE_COLOR_CHANGE = 1
    }

    override fun getValue(
        frameInfo: LottieFrameInfo<Int>?
    ): Int? {
        when (mode) {
            TYPE_LOTTIE_COLOR -> return view.lottieColor
            TYPE_COLOR_CHANGE -> return view.lottieColor
        }
        return view.lottieColor
    }
}
