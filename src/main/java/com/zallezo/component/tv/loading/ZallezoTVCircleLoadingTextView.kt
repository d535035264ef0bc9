/*
 * A horizontal row that holds a ZallezoTVCircleLoadingView, sized from a dimension resource, with
 * a MaterialTextView after it. Both children are created lazily, but the init block forces them,
 * so they exist once construction ends. setText writes only to the text child. Measuring falls
 * back to separate width and height resources.
 */
package com.zallezo.component.tv.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textview.MaterialTextView
import com.zallezo.component.tv.R
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.ktx.exactMeasureSpecOrDefault

/**
 * 跑马灯加文字
 *
 */

open class ZallezoTVCircleLoadingTextView : LinearLayout {
    //圆形加载
    private val mCircleLoadingView by lazy {
        ZallezoTVCircleLoadingView(context)
    }

    //圆形加载文字
    private val mTextView by lazy {
        MaterialTextView(context, null, 0)
    }

    private val materialShapeDrawable by lazy {
        MaterialShapeDrawable()
    }

    init {
        // The circle, at its drawable size, with the text after it.
        val circleSize = getContext().dimenPixelSize(R.dimen.zallezo_tv_circle_loading_text_circle_drawable_size)
        addView(mCircleLoadingView, LayoutParams(circleSize, circleSize))
        addView(mTextView)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //设置宽高
        super.onMeasure(
            widthMeasureSpec.exactMeasureSpecOrDefault(getContext().dimenPixelSize(R.dimen.zallezo_tv_circle_loading_text_width)),
            heightMeasureSpec.exactMeasureSpecOrDefault(getContext().dimenPixelSize(R.dimen.zallezo_tv_circle_loading_text_height))
        )
    }

    fun setText(text: CharSequence) {
        mTextView.text = text
    }

    override fun setVisibility(visibility: Int) {
        // Only the text child is set here. The circle child's own setVisibility, which starts or
        // cancels its animator, is not called.
        super.setVisibility(visibility)
        mTextView.visibility = visibility
    }
}
