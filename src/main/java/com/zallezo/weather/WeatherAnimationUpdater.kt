/*
 * Drives one view property of the fragment's binding from a ValueAnimator, chosen by the kind
 * given at construction: the expand image's rotation, the recycler view's alpha, or its vertical
 * offset together with a clipping outline. Every branch casts animatedValue to Float, so the
 * animator attached must produce Float values.
 */
package com.zallezo.weather

import android.animation.ValueAnimator
import com.zallezo.weather.ext.ClipOutlineProvider

class WeatherAnimationUpdater(
    private val fragment: WeatherFragment,
    private val kind: Int
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            ROTATE -> {
                val value = animation.animatedValue as Float
                // The value scales a half turn counter-clockwise, e.g. an animated value of 0.5
                // gives a rotation of -90 degrees.
                fragment.binding.value.expandImg.rotation = -180 * value
            }

            ALPHA -> {
                val value = animation.animatedValue as Float
                fragment.binding.value.recyclerView.alpha = value
            }

            else -> {
                // TRANSLATE and any other unknown kind both land here.
                val value = animation.animatedValue as Float
                fragment.binding.value.recyclerView.translationY = value
                fragment.binding.value.recyclerView.run {
                    val height = measuredHeight
                    val width = measuredWidth
                    clipToOutline = true
                    // The outline is rebuilt on every frame from the current measured size and the
                    // negated offset, so the clip follows the translation; e.g. a value of -200
                    // passes 200.
                    outlineProvider = ClipOutlineProvider(0, -value.toInt(), width, height,
                        0F)
                }
            }
        }
    }

    companion object {
        const val ROTATE = 0
        const val ALPHA = 1
        const val TRANSLATE = 2
    }
}
