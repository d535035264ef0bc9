/*
 * Lottie view subclass with a protected no-arg constructor passing null context and attributes.
 */
package com.zallezo.lottie

class ZallezoPlayView protected constructor()
    : com.airbnb.lottie.LottieAnimationView(null, null)
