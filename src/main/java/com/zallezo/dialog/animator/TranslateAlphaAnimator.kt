/*
 * Only fade changes, and setting it true makes TranslateAnimator also take alpha to 0 in prepare,
 * to 1 on show and back to 0 on hide.
 */
package com.zallezo.dialog.animator

import android.view.View
import com.zallezo.dialog.enums.PopupAnimation

/**
 * Slides the target in from an edge while fading it in.
 */
class TranslateAlphaAnimator(target: View?, animationDuration: Int, popupAnimation: PopupAnimation?) :
    TranslateAnimator(target, animationDuration, popupAnimation) {
    override val fade = true
}
