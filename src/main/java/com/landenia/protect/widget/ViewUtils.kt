/*
 * View helpers: a per-view click debounce that keeps the last accepted click time in the view's
 * tag under R.id.last_click_time, and a deferred line-spacing setter.
 */
package com.landenia.protect.widget

import android.view.View
import android.widget.TextView
import androidx.annotation.IntRange
import com.zallezo.zui_common.ktx.getDimenPixelSize

object ViewUtils {
    const val SHORT_INTERNAL_TIME = 300L //ms
    const val LONG_INTERNAL_TIME = 800L //ms

    //判断是否是无效点击
    fun isInvalidClick(target: View): Boolean {
        return isInvalidClick(target, LONG_INTERNAL_TIME)
    }

    fun isInvalidClick(
        target: View,
        @IntRange(from = 0) internalTime: Long
    ): Boolean {
        LogHelper.d("ViewUtils---isInvalidClick = $internalTime")
        // 判断上次点击时间
        val currentTime = System.currentTimeMillis()
        val lastClickTime = target.getTag(R.id.last_click_time)
        // The first click on a view is always accepted and starts the clock.
        if (lastClickTime == null) {
            target.setTag(R.id.last_click_time, currentTime)
            return false
        }
        val lastTime = lastClickTime as Long
        // With an accepted click at 1000 ms and a window of 800 ms, a click at 1500 gives 500 <
        // 800 and is rejected. The stored time stays at 1000, so a click at 1801 passes.
        val isInvalid = (currentTime - lastTime) < internalTime
        // Only accepted clicks reset the stored time, so fast repeated taps cannot keep the window
        // open.
        if (!isInvalid) {
            target.setTag(R.id.last_click_time, currentTime)
        } else {
            LogHelper.d("ViewUtils---invalid click,too fast,id = ${target.id}")
        }
        return isInvalid
    }

    fun setLineSpacing(tv:TextView?){
        tv?.let {
            // post delays the work until queued view work has run.
            tv.post {
                val dimenLineSpacing =
                    tv.context.getDimenPixelSize(R.dimen.sp_card_widget_line_spacing)
                // Adds the resource's extra pixels and scales the font's normal line height by
                // 0.8.
                tv.setLineSpacing(dimenLineSpacing.toFloat(), 0.8f)
            }
        }
    }
}
