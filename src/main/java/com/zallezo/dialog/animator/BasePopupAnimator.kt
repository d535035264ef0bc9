/*
 * show animates from the state prepare left, so prepare must run first. animationDuration is in
 * milliseconds, since subclasses pass it to setDuration, and a null target makes every subclass
 * call a no-op.
 */
package com.zallezo.dialog.animator

import android.view.View
import com.zallezo.dialog.enums.PopupAnimation

/**
 * Runs a popup's show and hide animation on its target view. prepare puts the target in its
 * hidden start state, show animates it in, hide animates it out.
 */
abstract class BasePopupAnimator(
    var target: View?,
    val animationDuration: Int,
    val popupAnimation: PopupAnimation? = null
) {
    abstract fun prepare()
    abstract fun show()
    abstract fun hide()
}
