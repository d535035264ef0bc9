/*
 * Moves the first child by translationY, where 0 is fully open and the child's height is fully
 * hidden. scrollToOpen and scrollToClose animate between the two while status tracks the phase. A
 * downward touch drag moves the panel directly and reports alpha to the listener.
 */
package com.zallezo.apps.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds the app center's panel: it slides the panel up to open, and a downward drag on it slides it
 * away and closes it when let go past a third of its height.
 */
class SmartDragLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class LayoutStatus { Open, Close, Opening, Closing }

    abstract class OnCloseListener {
        abstract fun onClose()

        /** alpha is 1 with the panel fully open and 0 with it fully away. */
        abstract fun onDrag(alpha: Float)
    }

    var isClosing = false
    var status = LayoutStatus.Close
    private var closeListener: OnCloseListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    fun setOnCloseListener(listener: OnCloseListener) {
        closeListener = listener
    }

    /**
     * Kept at 1 or more, so offsetPanel never divides by zero before layout or when there is no
     * child.
     */
    private val panelHeight: Int
        get() = (getChildAt(0)?.height ?: 0).coerceAtLeast(1)

    private fun offsetPanel(offset: Float) {
        val panel = getChildAt(0) ?: return
        // The offset is clamped to 0..height. For a 600 px panel, a 150 px drag gives alpha 0.75,
        // and dragging above the open position stays at alpha 1.
        panel.translationY = offset.coerceIn(0f, panelHeight.toFloat())
        closeListener?.onDrag(1f - panel.translationY / panelHeight)
    }

    private fun animateTo(target: Float, end: () -> Unit) {
        val panel = getChildAt(0) ?: return end()
        // Only one animation runs at a time, and the new one starts from wherever the panel sits
        // now.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(panel.translationY, target).apply {
            duration = 300L
            addUpdateListener { offsetPanel(it.animatedValue as Float) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    end()
                }
            })
            start()
        }
    }

    fun scrollToOpen() {
        log("scrollToOpen: status=$status")
        isClosing = false
        status = LayoutStatus.Opening
        // A panel already at 0 is first pushed to the bottom so the opening slides up from hidden.
        // A panel stopped partway opens from where it is.
        if (getChildAt(0)?.translationY == 0f) getChildAt(0)?.translationY = panelHeight.toFloat()
        animateTo(0f) { status = LayoutStatus.Open }
    }

    fun scrollToClose() {
        log("scrollToClose: status=$status")
        isClosing = true
        status = LayoutStatus.Closing
        animateTo(panelHeight.toFloat()) {
            status = LayoutStatus.Close
            closeListener?.onClose()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                // Only a downward move beyond the touch slop starts a drag, and never while
                // closing. Upward moves and taps stay with the children.
                if (!isClosing && dy > touchSlop && abs(dy) > 0) dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> offsetPanel(event.rawY - downY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // For a 600 px panel, a release more than 200 px below the down point closes it.
                // Anything less animates back to 0 and marks the layout Open.
                if (event.rawY - downY > panelHeight / 3f) scrollToClose()
                else animateTo(0f) { status = LayoutStatus.Open }
            }
        }
        return true
    }

    companion object {
        fun log(msg: String) {
            Log.d("SmartDragLayout", msg)
        }
    }
}
