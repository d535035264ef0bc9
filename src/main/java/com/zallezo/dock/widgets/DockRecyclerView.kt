/*
 * A RecyclerView that staggers its items' enter and exit animations across a grid. setStartAnim or
 * setEndAnim installs a GridLayoutAnimationController around one of two reusable AnimationSets.
 * attachLayoutAnimationParameters then gives each child its row and column so the controller can
 * delay it by position. The layout manager must be a GridLayoutManager, or the cast in
 * attachLayoutAnimationParameters throws.
 */
package com.zallezo.dock.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.GridLayoutAnimationController
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DockRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "Dock_"
    }

    /**
     * Set true by setStartAnim and false by setEndAnim.
     */
    private var animatingIn  = true
    /**
     * Fades each child from transparent to opaque while growing it from 85% to full size around
     * its own centre over 300 ms. fillAfter keeps the final frame.
     */
    private val startAnimation = AnimationSet(true).also {
        it.addAnimation(AlphaAnimation(0F,1F))
        it.addAnimation(ScaleAnimation(.85F,1F,.85F,1F,Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F))
        it.duration = 300
        it.interpolator = DecelerateInterpolator(2F)
        it.isFillEnabled = true
        it.fillAfter = true
    }
    /**
     * Mirror of startAnimation: fades to transparent and shrinks to 85%. fillAfter leaves items
     * hidden once it ends.
     */
    private val endAnimation = AnimationSet(true).also {
        it.addAnimation(AlphaAnimation(1F,0F))
        it.addAnimation(ScaleAnimation(1F,.85F,1F,.85F,Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F))
        it.duration = 300
        it.interpolator = DecelerateInterpolator(2F)
        it.isFillEnabled = true
        it.fillAfter = true
    }

    override fun attachLayoutAnimationParameters(
        child: View?,
        params: ViewGroup.LayoutParams,
        index: Int,
        count: Int
    ) {
        val columnsCount = (layoutManager as GridLayoutManager).spanCount
        // Integer division drops a partial last row, so 10 items in 4 columns give 2 rows.
        val rowsCount = count/columnsCount
        // Parameters are created once per child's LayoutParams and then reused on later layout
        // animations.
        if (params.layoutAnimationParameters == null) {
            params.layoutAnimationParameters = GridLayoutAnimationController.AnimationParameters()
        }
        val animationParams = params.layoutAnimationParameters as GridLayoutAnimationController.AnimationParameters
        animationParams.count = count
        animationParams.index = index
        animationParams.columnsCount = columnsCount
        animationParams.rowsCount = rowsCount
        if (animatingIn) {
            // Index 5 with 4 columns lands in column 1, row 1.
            animationParams.column =  index % columnsCount
            animationParams.row = index / columnsCount
        } else {
            animationParams.column =  index % columnsCount
            animationParams.row = index / columnsCount
        }
    }

    fun setEndAnim(endAction: (() -> Unit)?) {
        animatingIn = false
        val controller = GridLayoutAnimationController(endAnimation)
        // Delays are fractions of the 300 ms duration, so each row or column step adds about 33
        // ms, and the child at row 1, column 1 starts about 66 ms late.
        controller.rowDelay = 0.11f
        controller.columnDelay = 0.11f
        layoutAnimation = controller
        // endAction runs once, when the whole layout animation finishes, not after each child.
        layoutAnimationListener = object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
                Log.d(TAG, "animation start")
            }

            override fun onAnimationEnd(animation: Animation?) {
                Log.d(TAG, "animation end")
                endAction?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                Log.d(TAG, "animation repeat")
            }

        }
    }

    fun setStartAnim(endAction: (() -> Unit)?) {
        animatingIn = true
        val animation = startAnimation.also {
            // endAction runs once when the whole layout animation ends; passing null clears any
            // listener from an earlier call.
            layoutAnimationListener = null
            if (endAction != null) {
                layoutAnimationListener = object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        endAction.invoke()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                }
            }
        }
        // Each call builds a new controller around the shared startAnimation with the same 0.11
        // row and column delays as the exit animation.
        val controller = GridLayoutAnimationController(animation)
        controller.rowDelay = 0.11f
        controller.columnDelay = 0.11f
        layoutAnimation = controller
    }
}
