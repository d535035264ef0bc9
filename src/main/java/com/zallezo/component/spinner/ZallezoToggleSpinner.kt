/*
 * A MaterialCardView that inflates ZallezoToggleSpinnerLayoutBinding into itself and always
 * measures to an exact size. Each dimension keeps the parent's size only when its spec is EXACTLY.
 * An AT_MOST or UNSPECIFIED spec is replaced by the zallezo_spinner_toggle_width or
 * zallezo_spinner_toggle_height dimension. As a result, a bound the parent sets is ignored even
 * when the default is larger than it.
 */
package com.zallezo.component.spinner

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.zallezo.component.R
import com.zallezo.component.databinding.ZallezoToggleSpinnerLayoutBinding
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.logViewDebug

/**
 * Construction inflates the layout with attachToRoot true, so the child views exist inside the
 * card before any measure or attach.
 */
class ZallezoToggleSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    /**
     * 绑定布局
     */
    val bindingLayout: ZallezoToggleSpinnerLayoutBinding =
        ZallezoToggleSpinnerLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // 未指定精确尺寸时使用默认宽高
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val definiteWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
        // null marks a spec that is not EXACTLY, so the Elvis operator below substitutes the
        // default dimension.
        val widthSize = if (definiteWidth) MeasureSpec.getSize(widthMeasureSpec) else null
        val definiteHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        val heightSize = if (definiteHeight) MeasureSpec.getSize(heightMeasureSpec) else null
        val newWidthSize = widthSize ?: context.getDimenPixelSize(R.dimen.zallezo_spinner_toggle_width)
        val newHeightSize = heightSize ?: context.getDimenPixelSize(R.dimen.zallezo_spinner_toggle_height)
        // super always receives EXACTLY specs, so the card takes exactly these sizes. For example,
        // wrap_content width becomes zallezo_spinner_toggle_width.
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidthSize, MeasureSpec.EXACTLY)
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeightSize, MeasureSpec.EXACTLY)
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    /**
     * The configuration is passed to the card unchanged and then logged.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        logViewDebug("onConfigurationChanged  isShowing == false")
    }

    companion object {
    }
}
