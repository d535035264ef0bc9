/*
 * Base of the dialog content's entry and exit animations. Each subclass supplies the animators for
 * both directions, and start plays them together in one AnimatorSet of 300 ms, adding an end
 * listener only when a callback is given. Every variant fades the view through
 * AlphaAnimatorListener alongside its own motion. view and dialogParam must be set before run or
 * dismiss, because the animators read view.
 */
package com.zallezo.component.dialog.animate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import app.dialogs.DropDownUpdateListener
import app.dialogs.DropUpUpdateListener
import com.zallezo.component.dialog.common.AlphaAnimatorListener
import com.zallezo.component.dialog.common.DialogParam

/**
 * The entry and exit animations of the full dialog's content: run() brings the view in,
 * dismiss() takes it out and then calls back.
 */
sealed class ZallezoDialogAnimate {

    /**
     * fade reads this when it builds its animator, and Scale reads it on every frame; reading it
     * before it is assigned throws.
     */
    lateinit var view: View
    lateinit var dialogParam: DialogParam

    fun targetView(): View = view

    /** Enters the content. */
    fun run() {
        // Entry has no end callback, so nothing follows once it completes.
        start(enter(), null)
    }

    /** Exits the content, then calls onEnd. */
    fun dismiss(onEnd: () -> Unit) {
        start(exit(), onEnd)
    }

    protected abstract fun enter(): List<ValueAnimator>

    protected abstract fun exit(): List<ValueAnimator>

    protected fun fade(fadeIn: Boolean): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply { addUpdateListener(AlphaAnimatorListener(view, fadeIn)) }

    /**
     * The set's duration is applied to every child, so all parts run in step for the same 300 ms.
     */
    private fun start(animators: List<ValueAnimator>, onEnd: (() -> Unit)?) {
        AnimatorSet().apply {
            playTogether(animators)
            duration = DURATION
            if (onEnd != null) {
                addListener(object : AnimatorListenerAdapter() {
                    // Also runs when the set is cancelled, because Android calls onAnimationEnd
                    // after onAnimationCancel.
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                })
            }
            start()
        }
    }

    /** Grows from 0.8 while fading in; shrinks back while fading out. */
    class Scale : ZallezoDialogAnimate() {
        override fun enter(): List<ValueAnimator> = listOf(fade(true), scale(0.8f, 1f))

        override fun exit(): List<ValueAnimator> = listOf(fade(false), scale(1f, 0.8f))

        private fun scale(from: Float, to: Float): ValueAnimator =
            ValueAnimator.ofFloat(from, to).apply {
                addUpdateListener {
                    // One value drives both axes, so the view keeps its proportions while it
                    // scales about its pivot, which is its centre unless changed.
                    val value = it.animatedValue as Float
                    view.scaleX = value
                    view.scaleY = value
                }
            }
    }

    /** Drops in from above, unclipping downwards. */
    class DropDown : ZallezoDialogAnimate() {
        /**
         * The progress runs from 1 to 0 on entry and from 0 to 1 on exit, and the listener's
         * second argument is 0 for entry and 1 for exit.
         */
        override fun enter(): List<ValueAnimator> = listOf(
            fade(true),
            ValueAnimator.ofFloat(1f, 0f).apply { addUpdateListener(DropDownUpdateListener(this@DropDown, 0)) }
        )

        override fun exit(): List<ValueAnimator> = listOf(
            fade(false),
            ValueAnimator.ofFloat(0f, 1f).apply { addUpdateListener(DropDownUpdateListener(this@DropDown, 1)) }
        )
    }

    /** Rises in from below. */
    class DropUp : ZallezoDialogAnimate() {
        /**
         * Same progress ranges and arguments as DropDown, passed to DropUpUpdateListener.
         */
        override fun enter(): List<ValueAnimator> = listOf(
            fade(true),
            ValueAnimator.ofFloat(1f, 0f).apply { addUpdateListener(DropUpUpdateListener(this@DropUp, 0)) }
        )

        override fun exit(): List<ValueAnimator> = listOf(
            fade(false),
            ValueAnimator.ofFloat(0f, 1f).apply { addUpdateListener(DropUpUpdateListener(this@DropUp, 1)) }
        )
    }

    companion object {
        /**
         * Shared by every variant; the outer layout's shade also lasts 300 ms.
         */
        private const val DURATION = 300L
    }
}
