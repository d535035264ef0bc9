/*
 * LottieAnimationView subclass built through a protected constructor; public onLayout and
 * setProgress only call the superclass, and the companion object is empty.
 */
package com.zallezo.lottie.tv

import com.airbnb.lottie.LottieAnimationView

class ZallezoLoadingView protected constructor() :
    LottieAnimationView(
        null,
        null,
    ) {

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun setProgress(progress: Float) {
        super.setProgress(progress)
    }

    companion object
}
