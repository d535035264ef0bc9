/*
 * Lays out recommendation children in a LinearLayout, giving every child after the first a left
 * margin taken from recommend_view_margin.
 */
package com.zallezo.mediawidget.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zallezo.mediawidget.R

/**
 * 媒体中心推荐应用pageLinearLayout
 */
class RecommendLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    override fun addView(child: View?) {
        if (childCount > 0) {
            // Later children get fresh default params, so any params they carried are replaced and
            // only the margin is set; the first child keeps its own params.
            val lp = generateDefaultLayoutParams()
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.leftMargin =
                    resources.getDimensionPixelSize(R.dimen.recommend_view_margin)
            }
            addView(child, lp)
        } else {
            super.addView(child)
        }
    }
}
