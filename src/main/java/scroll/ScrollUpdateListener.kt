/*
 * On each animator frame the current animated value becomes the scroll view's vertical offset,
 * while the horizontal offset stays 0.
 */
package scroll

import android.animation.ValueAnimator
import com.zallezo.lib.apps.view.helper.NestedScrollHelper

/**
 * Moves the edit dialog's scroll view with the drag's auto-scroll animator. kind 1 is the scroll
 * to the top and 0 the scroll to the bottom; both follow the animated value.
 */
class ScrollUpdateListener(private val helper: NestedScrollHelper, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an Int-valued animator, such as one from ValueAnimator.ofInt; a float
        // animator would throw ClassCastException here.
        helper.scrollView.scrollTo(0, animation.animatedValue as Int)
    }
}
