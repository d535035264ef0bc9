/*
 * A horizontal row with a ZallezoLoadingInfiniteView, sized square from one dimension resource,
 * followed by a MaterialTextView. Both children are lazy but are created in the init block during
 * construction.
 */
package com.zallezo.component.tv.loading

import android.util.AttributeSet
import android.content.Context
import android.widget.LinearLayout
import com.google.android.material.textview.MaterialTextView
import com.zallezo.component.tv.R
import com.zallezo.lottie.tv.ZallezoLoadingInfiniteView
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.ktx.exactMeasureSpecOrDefault

/**
 * 跑马灯加文字
 *
 */
open class ZallezoTVInfineiteLoadingTextView : LinearLayout {
    //无限加载图文
    private val mInfineiteLoadingView by lazy {
        ZallezoLoadingInfiniteView(context, null)
    }

    //无限加载文字
    private val mTextView by lazy {
        // This class offers no setter for the text view's content.
        MaterialTextView(context, null, 0)
    }

    init {
        // The loading animation, at its large size, with the text after it.
        val loadingSize = getContext().dimenPixelSize(R.dimen.zallezo_tv_infineite_loading_size_large)
        addView(mInfineiteLoadingView, LayoutParams(loadingSize, loadingSize))
        addView(mTextView)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    companion object {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // One resource is the fallback for both width and height, so with no other size from the
        // specs the view is square; each spec goes through exactMeasureSpecOrDefault.
        val size = getContext().dimenPixelSize(R.dimen.zallezo_tv_infineite_loading_text_view_size_large)
        super.onMeasure(
            widthMeasureSpec.exactMeasureSpecOrDefault(size),
            heightMeasureSpec.exactMeasureSpecOrDefault(size)
        )
    }

}
