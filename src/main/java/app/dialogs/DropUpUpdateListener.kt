/*
 * Animation update listener for a drop-up dialog. On each frame it reads the animator's Float
 * value, passes it to clipVertical on the dialog's target view, and shifts that view downward by
 * half that value times the view's height. Both mode branches run the same code.
 */
package app.dialogs

import android.animation.ValueAnimator
import com.zallezo.component.dialog.animate.ZallezoDialogAnimate
import com.zallezo.component.extention.clipVertical

class DropUpUpdateListener(private val dialog: ZallezoDialogAnimate.DropUp, private val mode: Int) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val topCornerRadius = animation.animatedValue as Float
                dialog.targetView().let {
                    it.clipVertical(topCornerRadius)
                    // A value of 0.5 on a 400 px tall view gives 0.5 * 400 / 2 = 100, moving it
                    // down 100 px.
                    it.translationY = topCornerRadius * it.height / 2
                }
            }
            else -> {
                val topCornerRadius = animation.animatedValue as Float
                dialog.targetView().let {
                    it.clipVertical(topCornerRadius)
                    it.translationY = topCornerRadius * it.height / 2
                }
            }
        }
    }

}
