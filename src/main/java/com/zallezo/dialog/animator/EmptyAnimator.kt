/*
 * Each call sets alpha in a single step with no timing, and a null target turns every call into a
 * no-op.
 */
package com.zallezo.dialog.animator

import android.view.View

/**
 * Shows and hides the target at once, by alpha, with no motion.
 */
class EmptyAnimator(target: View?, animationDuration: Int) :
    BasePopupAnimator(target, animationDuration) {
    override fun prepare() {
        target?.alpha = 0f
    }

    override fun show() {
        target?.alpha = 1f
    }

    override fun hide() {
        target?.alpha = 0f
    }
}
