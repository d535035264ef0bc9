/*
 * Applies each frame of a ValueAnimator to the drag shadow: positions go straight to x or y, and
 * sizes go through reassigned layoutParams.
 */
package com.zallezo.dock.widgets

import android.animation.ValueAnimator

/**
 * Moves or resizes the drag shadow as its dismiss animation runs. mode: 0 = x, 1 = y (Float
 * values), 2 = width, 3 = height (Int values, through the layout params).
 */
class ShadowUpdateListener(private val shadow: DragShadowView, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> shadow.x = animation.animatedValue as Float
            1 -> shadow.y = animation.animatedValue as Float
            // Reassigning layoutParams, not only editing them, requests a new layout so the size
            // change shows. Modes 2 and up need an Int animator, and any mode above 2 sets height.
            2 -> shadow.layoutParams = shadow.layoutParams.apply { width = animation.animatedValue as Int }
            else -> shadow.layoutParams = shadow.layoutParams.apply { height = animation.animatedValue as Int }
        }
    }
}
