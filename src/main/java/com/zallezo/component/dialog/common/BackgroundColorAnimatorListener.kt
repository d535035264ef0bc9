/*
 * Paints the dialog's outer layout with each animated colour value and stops the animator once the
 * host activity is finishing. Otherwise it reports show-animation progress to the layout's
 * animation callback.
 */
package com.zallezo.component.dialog.common

import android.animation.ValueAnimator
import android.app.Activity
import android.view.ContextThemeWrapper
import com.zallezo.zui_common.ktx.logViewInfo

internal class BackgroundColorAnimatorListener(
    private val layout: ZallezoDialogOuterLayout,
    private val animator: ValueAnimator,
    private val isDismissAnim: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layout.setBackgroundColor(animation.animatedValue as Int)
        val activity = (layout.context as? ContextThemeWrapper)?.baseContext as? Activity
        if (activity?.isFinishing == true) {
            layout.logViewInfo("弹窗关闭动画执行过程中，发现Activity关闭，则不继续执行接下来的动画，采用关闭策略")
            animator.cancel()
        } else {
            // Only non-dismiss animations report progress, and only when the dialog params ask for
            // it. The callback receives the animated fraction, not the colour.
            if (!isDismissAnim && layout.dialogParam.notifyAnimationProgress) {
                layout.animationCallback?.invoke(animation.animatedFraction)
            }
        }
    }


}
