/*
 * Passes a loaded Lottie composition to callback in a form chosen by kind. Kinds 0 and 1 receive
 * the LottieComposition itself. Every other kind receives a new LottieDrawable built from it,
 * which loops forever except for kind 4, which plays once. The callback parameter is typed Any, so
 * the receiver must check which of the two it was given.
 */
package com.zallezo.component.slider

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener

/**
 * Any kind other than 0 to 6, including negative values, falls to else, which behaves exactly like
 * kinds 2, 3, 5 and 6.
 */
class LottieResultListener(val kind: Int,
                           /**
                            * 结果回调
                            */
                           val callback: (value: Any) -> Unit
) : LottieListener<LottieComposition> {

    // 0、1 直接回调合成结果，其余包装为 LottieDrawable 后回调
    override fun onResult(result: LottieComposition) {
        when(kind) {
            0 -> callback(result)
            1 -> callback(result)
            2 -> {
                // A new drawable is built for each result, so separate calls never share one
                // instance.
                val drawable = LottieDrawable()
                drawable.setComposition(result)
                drawable.setRepeatCount(LottieDrawable.INFINITE)
                callback(drawable)
            }
            3 -> {
                val drawable = LottieDrawable()
                drawable.setComposition(result)
                drawable.setRepeatCount(LottieDrawable.INFINITE)
                callback(drawable)
            }
            4 -> {
                val drawable = LottieDrawable()
                drawable.setComposition(result)
                // Only kind 4 passes 0 to setRepeatCount; every other drawable kind passes -1.
                drawable.setRepeatCount(0)
                callback(drawable)
            }
            5 -> {
                val drawable = LottieDrawable()
                drawable.setComposition(result)
                drawable.setRepeatCount(LottieDrawable.INFINITE)
                callback(drawable)
            }
            6 -> {
                val drawable = LottieDrawable()
                drawable.setComposition(result)
                drawable.setRepeatCount(LottieDrawable.INFINITE)
                callback(drawable)
            }
            else -> {
                val drawable = LottieDrawable()
                drawable.setComposition(result)
                drawable.setRepeatCount(LottieDrawable.INFINITE)
                callback(drawable)
            }
        }
    }

}
