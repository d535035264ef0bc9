/*
 * Starts a Lottie animation when run and then marks the slider's left icon as animating.
 */
package com.zallezo.component.slider

import com.airbnb.lottie.LottieDrawable

class LottieStartRunnable(val lottieDrawable: LottieDrawable, val slider:ZallezoHorizontalSlider): Runnable {
    override fun run() {
        lottieDrawable.playAnimation()
        slider.leftIconAnimating = true
    }
}
