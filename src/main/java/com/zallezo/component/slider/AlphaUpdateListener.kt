/*
 * Animates a ZallezoProgressBar's drawable by growing or shrinking it around a fixed centre. On
 * each frame of a ValueAnimator, the animated value as a fraction of maxValue scales both
 * targetWidth and targetHeight. The drawable's bounds are then set to that size, centred on
 * (centerX, centerY), and a redraw is posted.
 */
package com.zallezo.component.slider

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat
import com.zallezo.zui_common.ktx.logViewInfo
import kotlin.math.ceil

class AlphaUpdateListener(
    val targetWidth: Int,
    val maxValue: Float,
    val targetHeight: Int,
    val progressBar: View,
    val centerX: Int,
    val centerY: Int
) : ValueAnimator.AnimatorUpdateListener {

    // 当动画数值发生变化时执行的回调方法
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // progressBar must be a ZallezoProgressBar and animatedValue must be a Float, or these casts
        // throw.
        val bar = progressBar as ZallezoProgressBar
        // 计算当前动画数值对应的宽度

        val width = ceil((animation.animatedValue as Float / maxValue) * targetWidth)
        // 计算当前动画数值对应的高度
        val height = ceil((animation.animatedValue as Float / maxValue) * targetHeight)

        bar.logViewInfo("动画执行过程中大小变化: $width ==== $height  ==== ${animation.animatedValue}")
        bar.apply {
            //更新当前viewbar 当前值
            drawableValue = animation.animatedValue as Float
            // For example, with maxValue 100, value 50, targetWidth 41 and centerX 100, width is
            // ceil(20.5) = 21, so left = 89 and right = 110 after truncation toward zero.
            drawable.setBounds((centerX - width / 2.0).toInt(), (centerY - height / 2.0).toInt(), (centerX + width / 2.0).toInt(), (centerY + height / 2.0).toInt())
            // The redraw is posted for the next frame, so the new bounds and drawableValue appear
            // without waiting for some other invalidation.
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }
}
