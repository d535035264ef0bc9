/*
 * A full-screen container that shows one centred card, animates it in and out, and turns outside
 * taps and the back key into dismissal. Construction posts showRunnable. It runs showPopup, which
 * picks the animators, plays the shade and card show animations, and marks the status Show after
 * animationDuration. dismiss plays the hide animations and posts a deferred action after the same
 * delay. Every post goes through one main-looper handler, so detaching from the window cancels
 * them all and resets status.
 */
package com.zallezo.dialog.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.zallezo.carlauncher.main.DeferredActionRunnable
import com.zallezo.dialog.animator.BasePopupAnimator
import com.zallezo.dialog.animator.EmptyAnimator
import com.zallezo.dialog.animator.ScaleAlphaAnimator
import com.zallezo.dialog.animator.ScrollScaleAnimator
import com.zallezo.dialog.animator.ShadowBgAnimator
import com.zallezo.dialog.animator.TranslateAlphaAnimator
import com.zallezo.dialog.animator.TranslateAnimator
import com.zallezo.dialog.databinding.ZallezoDialogFragmentContentLayoutBinding
import com.zallezo.dialog.enums.PopupAnimation
import com.zallezo.dialog.enums.PopupStatus
import com.zallezo.dialog.layout.DialogParam
import com.zallezo.dialog.util.XPopupUtils

import kotlin.jvm.JvmOverloads
import kotlin.math.pow
import kotlin.math.sqrt

class ZallezoDialogFragmentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewCompat.OnUnhandledKeyEventListenerCompat {
    /**
     * Set by BaseZallezoDialogFragment right after inflation. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var dialogFragment: BaseZallezoDialogFragment
    /**
     * Shared by show, status and dismiss posts, so onDetachedFromWindow can drop every one with
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The popupContentView initializer forces this during construction. The card is added to this
     * layout with a fresh id, centred, and kept at alpha 0 until showPopup sets it to 1.
     */
    private val bindingSingleCard by lazy {
        ZallezoDialogFragmentContentLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        ).apply {
            root.id = generateViewId()
            root.alpha = 0f
            root.layoutParams = (root.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
            }
        }
    }

    // 内容view
    internal var popupContentView: ViewGroup = bindingSingleCard.root

    /**
     * A default only. The fragment replaces it during onCreateView, on the main thread, before the
     * show posted in init can run.
     */
    internal var dialogParam = DialogParam()

    // 弹出框状态
    var status = PopupStatus.Dismiss

    // 背景蒙板
    var shadowBgAnimator: ShadowBgAnimator? = null

    // 内容动画工具类
    var animator: BasePopupAnimator? = null

    /**
     * Fixed instances, so removeCallbacks can match the exact runnable posted earlier.
     */
    val showRunnable = PopupLayoutRunnable(this, 0)
    val showStatusRunnable = PopupLayoutRunnable(this, 1)

    /**
     * Down position of a touch outside the card. It resets to 0 after each up or cancel, so a
     * gesture that began inside the card is measured from (0,0).
     */
    var touchDownX: Float = 0.toFloat()
    var touchDownY: Float = 0.toFloat()

    // touch事件相关
    private val touchSlop: Int

    // dismiss的回调
    internal var beforeDismissOnListener: ((willBeDismissed: Boolean) -> Unit)? = null
    internal var dismissOnListener: ((willBeDismissed: Boolean) -> Unit)? = null

    companion object {
        /**
         * Each call rebuilds the content animator but reuses the shade animator once it exists.
         */
        fun showPopup(layout: ZallezoDialogFragmentLayout) {
            if (layout.shadowBgAnimator == null) {
                layout.shadowBgAnimator = ShadowBgAnimator(
                    layout.dialogParam.animationDuration,
                    layout.dialogParam.shadowBgColor,
                    layout
                )
            }
            // The key listener is registered only on API 28+. Removing it first keeps a single
            // registration if showPopup runs again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ViewCompat.removeOnUnhandledKeyEventListener(layout, layout)
                ViewCompat.addOnUnhandledKeyEventListener(layout, layout)
            }

            layout.popupContentView.alpha = 1f
            val dialogParam = layout.dialogParam
            // A custom animator wins over popupAnimation. Its target is filled with the card only
            // when left null.
            if (dialogParam.customAnimator != null) {
                layout.animator = dialogParam.customAnimator
                if (layout.animator!!.target == null) layout.animator!!.target =
                    layout.popupContentView
            } else {
                // For example, TranslateFromBottom gives a TranslateAnimator, and any value not
                // listed falls to the scroll-scale branch.
                layout.animator = when (dialogParam.popupAnimation) {
                    PopupAnimation.LeftTop,
                    PopupAnimation.LeftBottom,
                    PopupAnimation.RightTop,
                    PopupAnimation.RightBottom,
                    PopupAnimation.ScaleAlphaFromCenter -> ScaleAlphaAnimator(
                        layout.popupContentView,
                        dialogParam.animationDuration,
                        dialogParam.popupAnimation
                    )
                    PopupAnimation.TranslateFromLeft,
                    PopupAnimation.TranslateFromTop,
                    PopupAnimation.TranslateFromRight,
                    PopupAnimation.TranslateFromBottom -> TranslateAnimator(
                        layout.popupContentView,
                        dialogParam.animationDuration,
                        dialogParam.popupAnimation
                    )
                    PopupAnimation.TranslateAlphaFromLeft,
                    PopupAnimation.TranslateAlphaFromTop,
                    PopupAnimation.TranslateAlphaFromRight,
                    PopupAnimation.TranslateAlphaFromBottom -> TranslateAlphaAnimator(
                        layout.popupContentView,
                        dialogParam.animationDuration,
                        dialogParam.popupAnimation
                    )
                    PopupAnimation.NoAnimation -> EmptyAnimator(
                        layout.popupContentView,
                        dialogParam.animationDuration
                    )
                    // A null popupAnimation yields no animator here; the check below then falls
                    // back to scale-alpha from centre.
                    null -> null
                    // scroll animations
                    else -> ScrollScaleAnimator(
                        layout.popupContentView,
                        dialogParam.animationDuration,
                        dialogParam.popupAnimation
                    )
                }
                if (layout.animator == null) {
                    layout.animator = layout.getPopupAnimator()
                }
            }

            // 初始化执行动画
            if (layout.dialogParam.hasShadowBg) {
                // Both animators prepare before either shows, so each starts from its initial
                // state.
                layout.shadowBgAnimator?.prepare()
            }
            layout.animator?.prepare()

            // do show animations
            if (layout.dialogParam.hasShadowBg) {
                // With a blur background the shade is prepared but never shown.
                if (!layout.dialogParam.hasBlurBg) { // 如果没有开启毛玻璃
                    layout.shadowBgAnimator?.show()
                }
            }
            layout.animator?.show()

            // mark as shown once the animation has run
            layout.handler.removeCallbacks(layout.showStatusRunnable)
            // With a 300 ms duration, status becomes Show 300 ms after the animations start. The
            // removal just before keeps a repeated call from setting it twice.
            layout.handler.postDelayed(
                layout.showStatusRunnable, layout.dialogParam.animationDuration.toLong()
            )
        }
    }

    init {
        id = generateViewId()
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // The 10 ms delay means showPopup runs after the fragment has set dialogParam.
        handler.postDelayed((showRunnable), 10)
    }

    /**
     * The fallback when popupAnimation is null.
     */
    private fun getPopupAnimator(): BasePopupAnimator {
        return ScaleAlphaAnimator(
            popupContentView, dialogParam.animationDuration,
            PopupAnimation.ScaleAlphaFromCenter
        )
    }

    /**
     * Only the custom animator's target and the shade target have their view animations cancelled.
     * Built-in content animators are left running.
     */
    fun cancelAnimation() {
        dialogParam.customAnimator?.let {
            it.target?.animate()?.cancel()
        }
        shadowBgAnimator?.let {
            if (it.target != null) shadowBgAnimator!!.target!!.animate().cancel()
        }
    }

    /**
     * Removing showRunnable means a dismiss within the first 10 ms stops the show from ever
     * starting.
     */
    fun dismiss() {
        handler.removeCallbacks(showRunnable)
        // status starts as Dismiss and becomes Show only after the show animation. A dismiss
        // during that window therefore skips the hide animations but still notifies and posts the
        // deferred action. Once in Dismissing, repeat calls skip the animations too.
        if (status != PopupStatus.Dismissing && status != PopupStatus.Dismiss) {
            status = PopupStatus.Dismissing
            clearFocus()
            if (dialogParam.hasShadowBg) {
                if (!dialogParam.hasBlurBg) { // 如果没有开启毛玻璃
                    shadowBgAnimator?.hide()
                }
            }
            animator?.hide()
        }
        // Invoked on every call, even when the animations were skipped.
        beforeDismissOnListener?.invoke(true)

        // do after dismiss
        val runnable = DeferredActionRunnable(this, true, 2)
        handler.removeCallbacks(runnable)
        // The deferred action runs once the hide animation's duration has passed. status stays
        // Dismissing here and becomes Dismiss in onDetachedFromWindow.
        handler.postDelayed(runnable, dialogParam.animationDuration.toLong())
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every pending show, status and deferred-dismiss post, so none runs against a
        // detached view.
        handler.removeCallbacksAndMessages(null)
        if (dialogParam.isDestroyOnDismiss) {
            cancelAnimation()
        }
        status = PopupStatus.Dismiss
    }

    /**
     * Every touch is consumed, inside the card or out, so nothing reaches views behind it. Only
     * touches outside the card's visible rect are examined.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rect = Rect()
        popupContentView.getGlobalVisibleRect(rect)
        if (!XPopupUtils.containsPoint(event.x, event.y, rect)) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                }

                // Any move outside the card dismisses at once when outside-touch dismissal is on,
                // before a tap could be judged.
                MotionEvent.ACTION_MOVE -> {
                    if (dialogParam.isDismissOnTouchOutside) {
                        dismiss()
                    }
                    return true
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // A tap is an up or cancel within touchSlop of the down point. For example, a
                    // down at (100,100) and an up at (103,104) gives 5, which is a tap if
                    // touchSlop is 8.
                    if (sqrt(
                            (event.x - touchDownX).toDouble().pow(2.0) + (event.y - touchDownY).toDouble().pow(
                                2.0
                            )
                        ).toFloat() < touchSlop
                    ) {
                        //点击事件,不传递点击
                        if (dialogParam.isDismissOnTouchOutside) {
                            var canDismiss = true

                            // A tap in any of these rects keeps the dialog open; the first hit
                            // ends the search.
                            if ((dialogParam.notDismissWhenTouchInArea != null) && dialogParam.notDismissWhenTouchInArea!!.isNotEmpty()) {
                                for (r in dialogParam.notDismissWhenTouchInArea!!) {
                                    if (XPopupUtils.containsPoint(
                                            event.x,
                                            event.y,
                                            r
                                        )
                                    ) {
                                        canDismiss = false
                                        break
                                    }
                                }
                            }
                            if (canDismiss) {
                                dismiss()
                            }
                        }
                    }
                    touchDownX = 0f
                    touchDownY = 0f
                }
            }
            return true
        }

        return true
    }

    /**
     * Reached only through the API 28+ registration in showPopup. Back is consumed on ACTION_UP
     * alone, so ACTION_DOWN and other keys return false and pass on.
     */
    override fun onUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            when (event.action) {
                KeyEvent.ACTION_UP -> {
                    // 1. 按back键，自动消失
                    if (dialogParam.isDismissOnBackPressed) {
                        dismiss()
                    }
                    return true
                }
            }
        }
        return false
    }
}
