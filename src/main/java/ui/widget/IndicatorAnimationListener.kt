/*
 * On each ValueAnimator frame it interpolates between the start and end rects by the animated
 * fraction and schedules a redraw of the target view for the next display frame. kind selects both
 * the view's type and which drawable receives the interpolated bounds: the carousel's
 * selectDrawable, the horizontal segment's indicatorDrawable, or null for the multi-text segment.
 */
package ui.widget

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View
import androidx.core.view.ViewCompat
import com.zallezo.component.carousel.ZallezoCarousel
import com.zallezo.component.segement.ZallezoMultiTextSegment
import com.zallezo.component.segement.ZallezoSegementHorizontal
import com.zallezo.component.segement.ZallezoSegmentIndicatorInterpolator

/**
 * Moves a selection indicator between two rects as the animation runs.
 */
class IndicatorAnimationListener(indicatorStartRect: RectF, indicatorEndRect: RectF, view: View, kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * The RectF references are kept as given rather than copied, so changing either rect during
     * the animation changes the path of later frames.
     */
    @JvmField val indicatorStartRect: RectF
    @JvmField val indicatorEndRect: RectF
    @JvmField val view: View
    @JvmField val kind: Int

    init {
        this.indicatorStartRect = indicatorStartRect
        this.indicatorEndRect = indicatorEndRect
        this.view = view
        this.kind = kind
    }

    /**
     * kind must match the view's type: 0 ZallezoCarousel, 1 ZallezoMultiTextSegment, other
     * ZallezoSegementHorizontal; a mismatch throws ClassCastException on the first frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (this.kind) {
            0 -> {
                val carousel = this.view as ZallezoCarousel
                // getAnimatedFraction is the progress after the animator's time interpolator has
                // been applied, so the easing comes from the animator rather than from this
                // listener.
                ZallezoSegmentIndicatorInterpolator.interpolate(this.indicatorStartRect, this.indicatorEndRect,
                    animation.getAnimatedFraction(), carousel.selectDrawable)
                // postInvalidateOnAnimation defers the redraw to the next display frame, so
                // several updates within one frame lead to a single draw.
                ViewCompat.postInvalidateOnAnimation(carousel)
            }
            1 -> {
                val multiTextSegment = this.view as ZallezoMultiTextSegment
                // No drawable is passed for the multi-text segment, and the segment is still
                // invalidated every frame below.
                ZallezoSegmentIndicatorInterpolator.interpolate(this.indicatorStartRect, this.indicatorEndRect,
                    animation.getAnimatedFraction(), null)
                ViewCompat.postInvalidateOnAnimation(multiTextSegment)
            }
            else -> {
                val segement = this.view as ZallezoSegementHorizontal
                ZallezoSegmentIndicatorInterpolator.interpolate(this.indicatorStartRect, this.indicatorEndRect,
                    animation.getAnimatedFraction(), segement.indicatorDrawable)
                ViewCompat.postInvalidateOnAnimation(segement)
            }
        }
    }
}
