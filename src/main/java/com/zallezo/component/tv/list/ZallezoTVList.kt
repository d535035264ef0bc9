/*
 * A focusable ConstraintLayout row for TV lists, used as the base of the item variants. When
 * setShowFocusedBorder is on, it draws a ZallezoTVFocusedBorderDrawable over itself, sized to the
 * view in onSizeChanged. When setPlayShakeAnimator is on, it plays a shake animation on unhandled
 * D-pad moves. Its width spec goes through exactMeasureSpecOrDefault. Visibility changes, and the
 * inner text watchers, queue a ViewActionRunnable through postAction. On detach it cancels the
 * border animations and the shake animation.
 */
package com.zallezo.component.tv.list

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zallezo.component.slider.ViewActionRunnable
import com.zallezo.component.tv.R
import com.zallezo.component.tv.ZallezoTVFocusedBorderDrawable
import com.zallezo.component.tv.ZallezoTVOnFocusChangeListener
import com.zallezo.component.tv.button.ZallezoTVButton
import com.zallezo.component.tv.interfaces.IZallezoTVComponentAnimate
import com.zallezo.component.tv.playFocusShiftAnimation
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.ktx.exactMeasureSpecOrDefault
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), IZallezoTVComponentAnimate {

    companion object {
        const val DEFAULT_VALUE = 0

        // 投递到视图的消息队列中执行
        @JvmStatic
        fun postAction(list: ZallezoTVList) {
            // Called from onVisibilityChanged and from both inner text watchers, so each
            // visibility or text change queues its own runnable. Repeated calls are not merged.
            list.post(ViewActionRunnable(list, 3))
        }

    }

    var cardView: MaterialCardView = MaterialCardView(context)

    var cardViewBackGroundId = 0

    var scaleValue = 0f

    //list view container
    var rightContainerView: View? = null
    var leftContainerView: View? = null
    private val bottomNormalButton: ZallezoTVButton by lazy { ZallezoTVButton(context, null, 0) }
    /**
     * Initializing this field reads the lazy delegate, so the ZallezoTVButton is built during
     * construction. Reassigning bottomButton changes which child the up/down rule in
     * dispatchKeyEvent compares against.
     */
    var bottomButton: MaterialButton = bottomNormalButton
    var mAttributeSet: AttributeSet? = null


    // 是否绘制焦点边框
    private var showFocusedBorder = false
    private var playShake = false
    var shakeAnimatorSet: AnimatorSet? = null
    val containerDrawable: StateListDrawable by lazy { StateListDrawable() }
    /**
     * Used by onSizeChanged, onDraw and onDetachedFromWindow. The detach call reads the delegate,
     * so it creates the drawable if it was never touched before.
     */
    val containerFocusedDrawable: ZallezoTVFocusedBorderDrawable by lazy { ZallezoTVFocusedBorderDrawable(this) }


    /**
     * Each access looks the child up again with requireViewById, which throws if the inflated
     * layout has no view with that id. This also applies to subText, mainText and tipsText.
     */
    val leftIcon: ShapeableImageView
        get() = requireViewById<ShapeableImageView>(com.zallezo.common.R.id.list_left_icon)

    val subText: TextView
        get() = requireViewById<TextView>(com.zallezo.common.R.id.list_sub_text)

    val mainText: TextView
        get() = requireViewById<TextView>(com.zallezo.common.R.id.list_main_text)

    val tipsText: MaterialTextView
        get() = requireViewById<MaterialTextView>(com.zallezo.common.R.id.list_tips_text)


    final override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The bounds match the whole view, e.g. 0,0 to 812,122 for a view of that size, so the
        // border is drawn around the full row.
        containerFocusedDrawable.setBounds(0, 0, width, height)
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        postAction(this)
    }

    fun setPlayScaleAnimator(isEnabled: Boolean) {
    }


    fun setPlayShakeAnimator(isEnabled: Boolean) {
        playShake = isEnabled
    }

    fun setShowFocusedBorder(isShow: Boolean) {
        showFocusedBorder = isShow
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
    }

    /**
     * 只接受 ZallezoTVOnFocusChangeListener，其他类型的监听不生效**/
    override fun setOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener?) {
        if (onFocusChangeListener is ZallezoTVOnFocusChangeListener) {
            super.setOnFocusChangeListener(onFocusChangeListener)
        }
    }

    /**
     * Enter or centre, and up or down, are only checked on ACTION_DOWN. Every path still returns
     * super.dispatchKeyEvent, so this method never consumes a key by itself.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if ((event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
            && event.action == KeyEvent.ACTION_DOWN && isSelfFocused
        ) {
            hasOnClickListeners()
        } else if ((event.keyCode == KeyEvent.KEYCODE_DPAD_UP || event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) &&
            event.action == KeyEvent.ACTION_DOWN && findFocus() == bottomButton && !hasOnClickListeners()
        ) {
            // If the bottom button holds focus and the row has no click listener, focus moves back
            // to the row before the key is dispatched.
            requestFocus()
        }
        return super.dispatchKeyEvent(event)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width spec goes through exactMeasureSpecOrDefault, with the
        // item-container-width dimension as the fallback. The height spec passes unchanged.
        super.onMeasure(
            exactMeasureSpecOrDefault(widthMeasureSpec, dimenPixelSize(context, R.dimen.zallezo_tv_list_item_container_width)),
            heightMeasureSpec
        )
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        logInfo("==== onLayout")
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The border is drawn after super.onDraw, so it sits on top of the row's own drawing.
        if (showFocusedBorder) {
            containerFocusedDrawable.draw(canvas)
        }
    }

    final override fun dispatchUnhandledMove(focused: View?, direction: Int): Boolean {
        if (playShake) {
            // The previous AnimatorSet is passed in and the returned one is stored, so
            // onDetachedFromWindow can cancel the latest one. Default unhandled-move handling
            // still runs afterwards.
            shakeAnimatorSet = focused?.playFocusShiftAnimation(
                focused,
                direction,
                shakeAnimatorSet
            )
        }
        return super.dispatchUnhandledMove(focused, direction)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        containerFocusedDrawable.cancelAnimations()
        shakeAnimatorSet?.cancel()
    }

    /**
     * True only when this view itself, not one of its descendants, is the focused view. The key
     * handlers here and in every variant depend on this.
     */
    val isSelfFocused: Boolean get() = findFocus() == this

}
