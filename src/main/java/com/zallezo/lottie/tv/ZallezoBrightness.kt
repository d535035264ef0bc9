/*
 * Memberless LottieAnimationView subclass built only through a protected no-argument constructor.
 */
package com.zallezo.lottie.tv

import com.airbnb.lottie.LottieAnimationView

class ZallezoBrightness protected constructor() :
    LottieAnimationView(
        null,
        null,
    )
