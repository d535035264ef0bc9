/*
 * Forces autoPlay to true through the reflected field; this is a no-op when the lookup failed, and
 * set errors are logged.
 */
package com.zallezo.lottie

import android.util.Log

fun com.airbnb.lottie.LottieAnimationView.setAutoPlay() {
    try {
        LottieAnimationView.autoPlayField?.set(this, true)
    } catch (e: Exception) {
        Log.e("ZallezoLoading", "failed setAutoPlay ", e)
    }
}
