/*
 * Internal animator listener that behaves the same way: it logs a fixed message on animation end
 * and on cancel, and touches no views.
 */
package com.zallezo.component.tv.tab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zallezo.zui_common.tv.tool.logInfo

internal class HorizontalBuildUpdateTabTextColorAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        logInfo("文字渐变动画执行结束")
    }

    override fun onAnimationCancel(animation: Animator) {
        logInfo("文字渐变动画执行关闭")
    }
}
