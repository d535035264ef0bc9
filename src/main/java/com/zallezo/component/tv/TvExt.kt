/*
 * Focus helpers for TV views. One plays a short nudge that shifts a view toward the focus
 * direction and springs it back. The others read the focus border's padding and total width from
 * dimension resources, with pixel fallbacks.
 */
package com.zallezo.component.tv

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.zallezo.component.tv.interpolators.ZallezoTVCubicInterpolator
import com.zallezo.theme.tv.R
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.ktx.pxToDp
import com.zallezo.zui_common.tv.tool.ZuiAppTool

fun View.playFocusShiftAnimation(view: View, direction: Int, animatorSet: AnimatorSet?): AnimatorSet {
    // Returns the set passed in while it is still running, so callers should keep the returned set
    // and pass it back to avoid stacking nudges.
    if (animatorSet != null && animatorSet.isRunning) return animatorSet
    // LEFT and UP move by -18; every other direction value moves by +18.
    val offset = when (direction) {
        View.FOCUS_LEFT, View.FOCUS_UP -> -18f
        else -> 18f // 默认方向
    }

    // Horizontal directions animate translationX and all others animate translationY. .name gives
    // the property-name string that ObjectAnimator.ofFloat takes.
    val fx = if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
        View.TRANSLATION_X
    } else {
        View.TRANSLATION_Y
    }.name

    val focusSet = AnimatorSet()

    // ✅ 向目标方向移动
    val focusMove = ObjectAnimator.ofFloat(
        view,
        fx,
        0f, offset
    ).apply {
        duration = 150
        interpolator = ZallezoTVCubicInterpolator(0.06f, 0.0f, 1.28f)
    }

    // ✅ 弹性复位
    val focusQuickReset = ObjectAnimator.ofFloat(
        view,
        fx,
        offset, 0f
    ).apply {
        duration = 350
        interpolator = ZallezoTVCubicInterpolator(0.17f, 0.17f, 1.26f)
    }

    // The two animators play in order: 150 ms out to the offset, then 350 ms back to 0, about 500
    // ms in all.
    focusSet.apply {
        // ✅ 强制串行动画
        playSequentially(focusMove, focusQuickReset)
        // ✅ 启动动画
        start()
    }
    return focusSet
}

fun getFocusBorderPadding(): Int {
    // Falls back to pxToDp(6), truncated, when no current application is available.
    return ZuiAppTool.currentApplication()?.dimenPixelSize(
        R.dimen.zallezo_tv_focus_high_light_border_padding
    ) ?: pxToDp(6).toInt()
}

fun getFocusBorderTotalWidth(): Int {
    val padding = getFocusBorderPadding()
    val width = ZuiAppTool.currentApplication()?.dimenPixelSize(
        R.dimen.zallezo_tv_focus_high_light_border_width,
    ) ?: pxToDp(4).toInt()
    // Padding plus stroke width, so with both fallbacks the result is pxToDp(6) plus pxToDp(4),
    // each truncated.
    return padding + width
}
