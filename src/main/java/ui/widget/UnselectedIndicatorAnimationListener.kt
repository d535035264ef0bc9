/*
 * Per-frame listener that animates the drawable of one unselected carousel item. Each update
 * interpolates between the two unselected rects by the animated fraction, applies the result to
 * carousel.drawables[index], and schedules a carousel redraw for the next display frame.
 */
package ui.widget

import android.animation.ValueAnimator
import android.graphics.RectF
import androidx.core.view.ViewCompat
import com.zallezo.component.carousel.ZallezoCarousel
import com.zallezo.component.segement.ZallezoSegmentIndicatorInterpolator

class UnselectedIndicatorAnimationListener(
    unselectedStartRect: RectF,
    unselectedEndRect: RectF,
    carousel: ZallezoCarousel,
    index: Int
) : ValueAnimator.AnimatorUpdateListener {

    @JvmField val unselectedStartRect: RectF
    @JvmField val unselectedEndRect: RectF
    @JvmField val carousel: ZallezoCarousel
    @JvmField val index: Int

    init {
        this.unselectedStartRect = unselectedStartRect
        this.unselectedEndRect = unselectedEndRect
        this.carousel = carousel
        this.index = index
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        ZallezoSegmentIndicatorInterpolator.interpolate(
            unselectedStartRect,
            unselectedEndRect,
            animation.animatedFraction,
            carousel.drawables[index]
        )
        ViewCompat.postInvalidateOnAnimation(carousel)
    }
}
