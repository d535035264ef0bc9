/*
 * Holds Lottie's autoPlay field, looked up by reflection once on first access. The field stays
 * null if the lookup fails, and callers go through ?. so they tolerate that.
 */
package com.zallezo.lottie

import android.util.Log
import java.lang.reflect.Field

internal object LottieAnimationView {
    @JvmField
    var autoPlayField: Field? = null

    init {
        try {
            val lottieAnimationView = com.airbnb.lottie.LottieAnimationView::class.java
            autoPlayField = lottieAnimationView.getDeclaredField("autoPlay")
            // Needed so that set() works on the field even when it is not public.
            autoPlayField?.isAccessible = true
        } catch (e: Exception) {
            Log.e("ZallezoLoading", "failed find field autoPlay ", e)
        }
    }
}
