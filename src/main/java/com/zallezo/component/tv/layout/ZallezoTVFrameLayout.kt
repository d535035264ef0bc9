/*
 * A FrameLayout with an animated focus border, inset horizontally by a dimension resource. Focus
 * changes start or stop the border animation through a listener set in init. Key dispatch moves
 * focus between this layout and a NestedScrollView child: Enter or center sends focus into the
 * child, and Back pulls it out to the frame. The border drawable is created lazily, drawn in
 * onDraw, sized in onSizeChanged and has its animations cancelled on detach.
 */
package com.zallezo.component.tv.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.zallezo.component.tv.R
import com.zallezo.component.tv.ZallezoTVFocusedBorderDrawable
import com.zallezo.component.tv.ZallezoTVOnFocusChangeListener
import com.zallezo.component.tv.interfaces.IZallezoTVComponentAnimate
import com.zallezo.zui_common.tv.ktx.dimenPixelSize

/**
 * 电视焦点边框[FrameLayout]
 */
class ZallezoTVFrameLayout(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr), IZallezoTVComponentAnimate {

    /* 焦点动画边框填充值 */
    private val focusBorderDrawable = lazy {
        ZallezoTVFocusedBorderDrawable(this)
    }
    private val focusDrawable: ZallezoTVFocusedBorderDrawable by focusBorderDrawable


    /* 焦点动画边框适配值 */
    val dialogOuterPadding = dimenPixelSize(context, R.dimen.zallezo_dialog_focuse_border_outer_padding)

    init {
        // Without this flag the framework may skip onDraw for a ViewGroup, and the border would
        // not be painted.
        setWillNotDraw(false)
        setDefaultFocusHighlightEnabled(false)
        setOnFocusChangeListener(object : ZallezoTVOnFocusChangeListener() {
            override fun onFocusStateChanged(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    this@ZallezoTVFrameLayout.showFocusBorder()
                } else {
                    this@ZallezoTVFrameLayout.hideFocusBorder()
                }
            }
        })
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

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the first child is checked, and only a NestedScrollView is accepted; any other
        // first child leaves focus where it is.
        if (event.action == KeyEvent.ACTION_DOWN && (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && hasFocus() == true) {
            this.getChildAt(0)?.takeIf { it is NestedScrollView }?.requestFocus()
        }else if (event.action == KeyEvent.ACTION_DOWN && (event.keyCode == KeyEvent.KEYCODE_BACK)){
            // Back down returns focus to the frame only when the scroll view child holds focus.
            // The event still goes to super, so other Back handling also runs.
            this.getChildAt(0)?.takeIf { it is NestedScrollView && it.hasFocus() == true }?.also { this.requestFocus() }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        focusDrawable.cancelAnimations()
    }

    override fun onDraw(canvas: Canvas) {
        // onDraw runs before the children are drawn, so here the border lies beneath the content.
        super.onDraw(canvas)
        focusDrawable.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, with a padding of 10 and a width of 400, the border spans x = 10 to 390
        // over the full height.
        focusDrawable.setBounds(dialogOuterPadding, 0, w - dialogOuterPadding, h)
    }
}
