package com.zallezo.lottie.hmi35

/**
 * Views implementing this are queried by ZallezoLottieDrawable.start to decide whether playback
 * runs.
 */
interface ZallezoAnimatable {
    fun setReadyPlayAnimation(isReady: Boolean)

    fun getAnimateWithOutPress(): Boolean
    fun getFromPress(): Boolean
    fun getDisablePlayAnimate(): Boolean
}
