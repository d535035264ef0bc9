package com.zallezo.lottie

/**
 * @see loadBrightnessAnimation
 */
class ZallezoBrightness protected constructor()
    : com.airbnb.lottie.LottieAnimationView(null, null)
