/*
 * The full-screen layer that holds the dialog card. Attaching it starts the shade, and
 * setVisibleAnimated(true) runs the entry animation. Every dismissal goes through
 * dismissWithAnimation, which calls the before-dismiss listener once and then calls dismissDialog
 * and the completion callback, after the exit animation or at once. The dismissing flag turns
 * repeat calls into no-ops until show clears it. popupContentView, dialogParam and dialogAnimate
 * must be set before the layer is attached or touched.
 */
package com.zallezo.component.dialog.common

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.zallezo.component.dialog.ZallezoDialogLayout
import com.zallezo.component.dialog.animate.ZallezoDialogAnimate

/**
 * The full-screen layer behind the dialog content: it shades the screen, runs the content's
 * entry and exit animations and dismisses on a touch outside the content.
 */
class ZallezoDialogOuterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    lateinit var popupContentView: ZallezoDialogLayout
    lateinit var dialogParam: DialogParam
    lateinit var dialogAnimate: ZallezoDialogAnimate
    var dialog: Dialog? = null

    /**
     * Defaults to doing nothing, so ending a dismissal before the owner sets it has no effect.
     */
    var dismissDialog: () -> Unit = {}
    var animationCallback: ((Float) -> Unit)? = null

    /** True when the last dismissal came from a touch outside the content. */
    var dismissOutSidePressed = false
    var animatedOffset = 0
    var isMovedUp = false

    /**
     * Receives dismissOutSidePressed, so it can tell an outside touch from other dismissals.
     */
    private var dismissBeforeListener: ((Boolean) -> Unit)? = null
    private var dismissing = false

    /** Off while the layout moves for the keyboard, so touches then do not dismiss. */
    private var inputSettled = true

    /**
     * This and afterDismiss are stored by a dismissal requested before attachment and read by the
     * next dismissal.
     */
    private var animateOnDismiss = true
    private var afterDismiss: (() -> Unit)? = null

    fun setInputType(settled: Boolean) {
        inputSettled = settled
    }

    fun setDismissBeforeOnListener(listener: (Boolean) -> Unit) {
        dismissBeforeListener = listener
    }

    /** Shows the content with its entry animation, or takes it out with the exit animation. */
    fun setVisibleAnimated(visible: Boolean) {
        if (visible) {
            show()
        } else {
            dismissWithAnimation(true, null)
        }
    }

    /**
     * Before the layout is attached this only records how the dismissal will go and what runs after
     * it; afterwards it dismisses, animated or not.
     */
    fun dismissWithAnimation(animated: Boolean, onDismissed: (() -> Unit)?) {
        // After dismissWithAnimation(false, cb) before attachment, a later
        // dismissWithAnimation(true, null) closes without animation and still runs cb.
        if (!isAttachedToWindow) {
            animateOnDismiss = animated
            afterDismiss = onDismissed
            return
        }
        if (dismissing) {
            return
        }
        // Set before anything runs, so a touch or lifecycle event during the exit animation cannot
        // start a second exit; only show resets it.
        dismissing = true
        dismissBeforeListener?.invoke(dismissOutSidePressed)
        val end = {
            dismissDialog.invoke()
            (onDismissed ?: afterDismiss)?.invoke()
        }
        if (animated && animateOnDismiss) {
            shade(false)
            // post queues the runnable on the view's message queue, so it runs after the exit
            // animation's end callback has returned.
            dialogAnimate.dismiss { post(DialogCallbackRunnable(end)) }
        } else {
            end()
        }
    }

    private fun show() {
        // Clearing the flag lets the layer be dismissed again after it is shown once more.
        dismissing = false
        dialogAnimate.run()
    }

    /** The screen shades in as the window shows. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shade(true)
    }

    private fun shade(enter: Boolean) {
        // With the shadow off, both ends are transparent, so the animation only keeps the timing.
        val shadow = if (dialogParam.shadowEnabled) SHADOW_COLOR else Color.TRANSPARENT
        val animator = if (enter) {
            ValueAnimator.ofObject(ArgbEvaluator(), Color.TRANSPARENT, shadow)
        } else {
            ValueAnimator.ofObject(ArgbEvaluator(), shadow, Color.TRANSPARENT)
        }
        // The last argument is true for the exit shade and false for entry.
        animator.addUpdateListener(BackgroundColorAnimatorListener(this, animator, !enter))
        animator.duration = SHADE_DURATION
        animator.start()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a finished tap counts, and only while the keyboard move has settled and outside
        // touches may cancel.
        if (event.action == MotionEvent.ACTION_UP && inputSettled && dialogParam.canceledOnTouchOutside) {
            val rect = Rect()
            popupContentView.getGlobalVisibleRect(rect)
            if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                dismissOutSidePressed = true
                // The flag is set before the posted LayoutActionRunnable runs, so anything reading
                // it then sees an outside touch.
                post(LayoutActionRunnable(1, this))
            }
        }
        // Returning true for every event keeps touches from passing to views behind the layer,
        // whether or not it dismisses.
        return true
    }

    companion object {
        private val SHADOW_COLOR = Color.parseColor("#7F000000")
        private const val SHADE_DURATION = 300L
    }
}
