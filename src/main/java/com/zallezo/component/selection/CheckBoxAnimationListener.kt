/*
 * Receives a loaded Lottie composition and installs it on one of the check box's two animation
 * drawables, chosen by the state given at construction, then adds that drawable as a transition on
 * the check box's state drawable.
 */
package com.zallezo.component.selection

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class CheckBoxAnimationListener(
    private val checkBox: ZallezoInnerBaseCheckBox,
    private val state: Int
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        when (this.state) {
            // State 0 fills closeDrawable and adds it as the transition from id 2 to id 1; any
            // other state fills openDrawable for 1 to 2.
            0 -> {
                val offDrawable = this.checkBox.closeDrawable
                offDrawable.setComposition(result)
                // Set before the null-safe call, so the flag is true even when stateDrawable is
                // null and no transition is added.
                this.checkBox.readyPlayAnimation = true
                this.checkBox.stateDrawable?.addTransition(
                    2,
                    1,
                    offDrawable,
                    false
                )
            }

            else -> {
                val onDrawable = this.checkBox.openDrawable
                onDrawable.setComposition(result)
                this.checkBox.readyPlayAnimation = true
                this.checkBox.stateDrawable?.addTransition(
                    1,
                    2,
                    onDrawable,
                    false
                )
            }
        }
    }
}
