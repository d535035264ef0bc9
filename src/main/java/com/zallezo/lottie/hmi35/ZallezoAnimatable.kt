package com.zallezo.lottie.hmi35

/**
 * Views implementing this are queried by ZallezoLottieDrawable.start to decide whether playback
 * runs.
 */
interface ZallezoAnimatable {
    var readyPlayAnimation: Boolean

    val animateWithOutPress: Boolean
    val fromPress: Boolean
    val disablePlayAnimate: Boolean
}
