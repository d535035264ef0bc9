/*
 * A ConstraintLayout that paints an animated focus border over its content. A focus listener set
 * in init starts the border animation when the layout gains focus and stops it when focus leaves.
 * The border drawable is created lazily on first use; draw paints it over the children,
 * onSizeChanged keeps its bounds equal to the view's size, and detaching cancels its animations.
 * Key events are logged and then handled by the default ConstraintLayout dispatch.
 */
package com.zallezo.component.tv.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.tv.R
import com.zallezo.component.tv.ZallezoTVFocusedBorderDrawable
import com.zallezo.component.tv.ZallezoTVOnFocusChangeListener
import com.zallezo.component.tv.interfaces.IZallezoTVComponentAnimate
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.tool.logInfo

/**
 * 电视焦点边框[androidx.constraintlayout.widget.ConstraintLayout]
 * 1、焦点点击（[onKeyEventConfirmListener]）
 * 2、焦点返回（[onKeyEventBackListener]）
 */
class ZallezoTVConstraintLayout(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr), IZallezoTVComponentAnimate {

    /* 焦点动画边框填充值 */
    private val focusBorderDrawable = lazy {
        // The lazy delegate builds the drawable on first access, which happens at the first draw,
        // size change or focus change, whichever comes first.
        ZallezoTVFocusedBorderDrawable(this)
    }
    private val focusDrawable: ZallezoTVFocusedBorderDrawable by focusBorderDrawable

    /* 用于Confirm点击或回车事件 */
    private var onKeyEventConfirmListener: ((Int) -> Unit)? = null
    /* 用于返回事件 */
    private var onKeyEventBackListener: ((Int) -> Unit)? = null

    init {
        val borderOuterPadding = dimenPixelSize(context, R.dimen.zallezo_dialog_focuse_border_outer_padding)
        // A ViewGroup with nothing to draw can have its own draw skipped; clearing this flag makes
        // sure the overridden draw runs and the border is painted.
        setWillNotDraw(false)
        // Turns off the platform's default focus highlight, so the custom border is the only focus
        // indicator.
        setDefaultFocusHighlightEnabled(false)
        setOnFocusChangeListener(object : ZallezoTVOnFocusChangeListener() {
            override fun onFocusStateChanged(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    // The qualified this picks the layout rather than the anonymous listener.
                    this@ZallezoTVConstraintLayout.showFocusBorder()
                } else {
                    this@ZallezoTVConstraintLayout.hideFocusBorder()
                }
            }
        })
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        logInfo("ZallezoTVConstraint dispatchKeyEvent: $event")
        return super.dispatchKeyEvent(event)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Runs after super.draw, which includes the children, so the border sits on top of the
        // content.
        focusDrawable.draw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops running border animations after the view leaves the window.
        focusDrawable.cancelAnimations()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The border fills the whole view with no inset, unlike the frame layout variant.
        focusDrawable.setBounds(0, 0, w, h)
    }

    /**
     * Back返回
     */
    fun setOnKeyEventBackListener(listener: (Int) -> Unit) {
        onKeyEventBackListener = listener
    }

    /**
     * 焦点点击
     */
    fun setOnKeyEventConfirmListener(listener: (Int) -> Unit) {
        onKeyEventConfirmListener = listener
    }

    /**
     * 显示渐变焦点边框
     */
    fun showFocusBorder() {
        focusDrawable.startFocusAnimation()
    }

    /**
     * 隐藏渐变焦点边框
     */
    fun hideFocusBorder() {
        focusDrawable.stopFocusAnimation()
    }

}
