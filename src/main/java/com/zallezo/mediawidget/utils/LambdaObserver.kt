/*
 * Puts back the image that a loading spinner replaced: when the helper's animator ends, the
 * drawable saved under the view's loading tag is shown again and the tag is cleared.
 */
package com.zallezo.mediawidget.utils

import android.animation.Animator
import android.graphics.drawable.Drawable
import com.zallezo.mediawidget.base.R

class LambdaObserver(private val helper: ViewLoadingAnimHelper) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Restore the drawable that was shown before loading started.
        val v = helper.view
        // A null or already cleared tag fails this check, so nothing is changed.
        if (v.getTag(R.id.viewLoadingTag) is Drawable) {
            v.setImageDrawable(v.getTag(R.id.viewLoadingTag) as Drawable)
            v.setTag(R.id.viewLoadingTag, null)
        }
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}
}
