/*
 * Lottie view subclass whose protected no-arg constructor passes a null context and null
 * attributes.
 */
package com.zallezo.lottie

class ZallezoIosLoadingView protected constructor()
    : com.airbnb.lottie.LottieAnimationView(null, null)
