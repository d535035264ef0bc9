/*
 * Private LottieDrawable function object whose invoke always throws NullPointerException, whatever
 * drawable it receives.
 */
package com.zallezo.component.slider

import com.airbnb.lottie.LottieDrawable

private object ZallezoResilienceSliderLottie5 : Function1<LottieDrawable, Unit> {

    override fun invoke(drawable: LottieDrawable) {
        throw NullPointerException()
    }

}
