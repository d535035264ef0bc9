package com.zallezo.component.slider

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener

/**
 * kind picks the callback type: 0 and 1 pass the LottieComposition itself. Any other value,
 * unknown ones included, passes a new LottieDrawable. Receivers must cast by kind.
 */
class LottieResultListener(val kind: Int,
                           /**
                            * 结果回调
                            */
                           val callback: (value: Any) -> Unit
) : LottieListener<LottieComposition> {

    // 0、1 直接回调合成结果，其余包装为 LottieDrawable 后回调
    override fun onResult(result: LottieComposition) {
        // Every branch casts result to LottieComposition, so any other result type throws
        // ClassCastException.
        when(kind) {
            0 -> callback(result as LottieComposition)
            1 -> callback(result as LottieComposition)
            2 -> {
                val composition = result as LottieComposition
                // Each call builds a fresh drawable, so receivers never share one instance.
                val drawable = LottieDrawable()
                drawable.setComposition(composition)
                drawable.setRepeatCount(-1)
                callback(drawable)
            }
            3 -> {
                val composition = result as LottieComposition
                val drawable = LottieDrawable()
                drawable.setComposition(composition)
                drawable.setRepeatCount(-1)
                callback(drawable)
            }
            4 -> {
                val composition = result as LottieComposition
                val drawable = LottieDrawable()
                drawable.setComposition(composition)
                // Only kind 4 passes 0 to z; every other drawable kind passes -1.
                drawable.setRepeatCount(0)
                callback(drawable)
            }
            5 -> {
                val composition = result as LottieComposition
                val drawable = LottieDrawable()
                drawable.setComposition(composition)
                drawable.setRepeatCount(-1)
                callback(drawable)
            }
            6 -> {
                val composition = result as LottieComposition
                val drawable = LottieDrawable()
                drawable.setComposition(composition)
                drawable.setRepeatCount(-1)
                callback(drawable)
            }
            else -> {
                val composition = result as LottieComposition
                val drawable = LottieDrawable()
                drawable.setComposition(composition)
                drawable.setRepeatCount(-1)
                callback(drawable)
            }
        }
    }

}
