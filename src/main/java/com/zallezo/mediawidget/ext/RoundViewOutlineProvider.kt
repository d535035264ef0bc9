/*
 * Supplies a rounded-rectangle outline sized to the view, used when clipToOutline is enabled.
 */
package com.zallezo.mediawidget.ext

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 图片圆角设置类
 *
 */
class RoundViewOutlineProvider(val radius: Float): ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?){
        // A null view gives an empty 0×0 rect.
        val rect = Rect(0, 0, view?.width?:0, view?.height?:0)
        outline?.setRoundRect(rect, radius)
    }
}
