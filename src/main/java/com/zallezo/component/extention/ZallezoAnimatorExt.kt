/*
 * Plays a short horizontal shake on a view through an AnimatorSet, which the caller keeps and
 * passes back in.
 */
package com.zallezo.component.extention

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.zallezo.component.refresh.util.ZallezoCycleInterpolator

fun View.shakeHorizontally(targetView: View?, set: AnimatorSet?): AnimatorSet {
    // A set that is still running is returned unchanged, so repeated calls do not stack shakes.
    if (set != null && set.isRunning) {
        return set
    }
    val animatorSet = AnimatorSet()
    // Moves targetView, or the receiver when it is null, along translationX from 0 to -10 and back
    // to 0 pixels.
    val blink = ObjectAnimator.ofFloat(targetView ?: this, View.TRANSLATION_X.name, 0f, -10f, .0f)
    // 48 * 13 + 52 gives 676 ms.
    blink.duration = 48 * 13 + 52L
    blink.interpolator = ZallezoCycleInterpolator()
    animatorSet.playSequentially(blink)
    animatorSet.start()
    return animatorSet
}
