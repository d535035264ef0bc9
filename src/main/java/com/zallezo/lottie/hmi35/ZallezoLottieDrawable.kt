/*
 * LottieDrawable whose start reads the owning view's ZallezoAnimatable flags. It plays only when
 * disablePlayAnimate is false and either animateWithOutPress or fromPress is true; otherwise it
 * jumps to the final frame.
 */
package com.zallezo.lottie.hmi35

import android.view.View
import com.airbnb.lottie.LottieDrawable
import java.lang.ref.WeakReference

class ZallezoLottieDrawable(view: View) : LottieDrawable() {

    /**
     * Held weakly so the drawable does not keep the view alive; after collection get returns null
     * and start falls back to the defaults.
     */
    @JvmField
    val viewRef = WeakReference<View>(view)

    override fun start() {
        // Without a ZallezoAnimatable view, these defaults allow playback.
        val (animateWithOutPress, fromPress, disablePlayAnimate) = (viewRef.get() as? ZallezoAnimatable)?.let {
            Triple(it.animateWithOutPress, it.fromPress, it.disablePlayAnimate)
        } ?: Triple(true, true, false)
        // For example, flags (false, false, false) fail the press check, so progress goes straight
        // to 1f.
        if (!disablePlayAnimate && (animateWithOutPress || fromPress)) {
            playAnimation()
        } else {
            progress = 1f
        }
    }
}
