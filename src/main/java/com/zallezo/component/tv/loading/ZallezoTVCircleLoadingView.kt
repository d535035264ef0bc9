/*
 * A View that draws a ZallezoTVCircleLoading within its measured size and ties the drawable's
 * animator to its visibility: VISIBLE starts it, and any other value cancels it.
 */
package com.zallezo.component.tv.loading

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.zallezo.zui_common.tv.ktx.exactMeasureSpec
import com.zallezo.zui_common.tv.ktx.sizeOrDefault

open class ZallezoTVCircleLoadingView(context: Context) : View(context) {
    private var width = 0
    private var height = 0

    private val loadingDrawable by lazy {
        ZallezoTVCircleLoading(context)
    }

    companion object

    /**
     * Sets both sides, so the drawable stays square, though a later onMeasure can overwrite either
     * side from its spec.
     */
    fun setDrawableSize(drawableSize: Int) {
        this.width = drawableSize
        this.height = drawableSize
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        loadingDrawable.setBounds(0, 0, width, height)
        loadingDrawable.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The stored size is the fallback for each spec, and then both sides are measured as
        // exact.
        this.width = widthMeasureSpec.sizeOrDefault(width)
        this.height = heightMeasureSpec.sizeOrDefault(height)
        super.onMeasure(width.exactMeasureSpec(), height.exactMeasureSpec())
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (getVisibility() == View.VISIBLE) {
            loadingDrawable.startAnimation()
        } else {
            loadingDrawable.mRenderAnimator.cancel()
        }
    }
}
