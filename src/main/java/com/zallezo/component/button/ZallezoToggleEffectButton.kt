/*
 * Toggle button that can play a Lottie animation from a raw resource as its effect. The animation
 * loads asynchronously in init, in refreshColors if it is still missing, or through setIconRaw and
 * setRawRes. setChecked starts it when the button is checked and cancels and resets it when
 * unchecked. While it plays, lottieRunning drives a 60 ms invalidate loop in the companion, and
 * onDraw paints the drawable centred in place of the normal content whenever effectEnabled is set.
 * Detaching clears the listeners and the running flag, which ends the loop.
 */
package com.zallezo.component.button

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.RawRes
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes
import com.airbnb.lottie.LottieDrawable
import com.zallezo.component.R
import com.zallezo.component.color.getSecondaryTextColor
import com.zallezo.component.slider.applyColorFilter
import com.zallezo.lottie.loadRawAnimationWithCallback
import com.zallezo.zui_common.ktx.logViewDebug

class ZallezoToggleEffectButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ZallezoToggleButton(context, attrs) {
    /**
     * Icon as set after inflation; setChecked puts it back when the animation is cancelled.
     */
    val originalIcon: Drawable?
    internal var rawRes: Int
    val lottieRepeat: Int
    private var effectDrawable: LottieDrawable? = null
    /**
     * True from a started animation until its end callback, a cancel or a detach; the redraw loop
     * runs only while it is true.
     */
    private var lottieRunning = false

    /** While set, the Lottie effect is drawn in place of the button's own content. */
    var effectEnabled = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZallezoToggleEffectButton)
        lottieRepeat = ta.getInteger(R.styleable.ZallezoToggleEffectButton_lottieRepeat, 0)
        rawRes = ta.getResourceId(R.styleable.ZallezoToggleEffectButton_effectRawId, 0)
        // A resource id of 0 is the default when the attribute is absent, so no load is started.
        if (rawRes > 0) {
            context.loadRawAnimationWithCallback(rawRes) { drawable -> effectDrawable = drawable }
        }
        ta.recycle()
        originalIcon = icon
    }

    override fun refreshColors() {
        super.refreshColors()
        // Restarts the effect in the current secondary text colour; if the drawable has not
        // arrived yet, it is loaded and played, and onDraw applies the colour.
        if (rawRes > 0 && effectEnabled) {
            if (effectDrawable != null) {
                effectDrawable?.setBounds(0, 0, iconSize, iconSize)
                effectDrawable?.let { applyColorFilter(it, this.getSecondaryTextColor()) }
                effectDrawable?.playAnimation()
                invalidate()
            } else {
                context.loadRawAnimationWithCallback(rawRes) {
                    effectDrawable = it
                    it.setBounds(0, 0, iconSize, iconSize)
                    effectDrawable?.playAnimation()
                    invalidate()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        effectDrawable?.removeAllAnimatorListeners()
        lottieRunning = false
    }


    @RequiresApi(29)
    override fun onDraw(canvas: Canvas) {
        if (effectEnabled) {
            canvas.save()
            // Centres the icon-sized drawable: a 100 px wide view with a 24 px icon is shifted by
            // (100 - 24) / 2 = 38 px.
            canvas.translate(
                (measuredWidth - iconSize).toFloat() / 2,
                (measuredHeight - iconSize).toFloat() / 2
            )
            effectDrawable?.let { applyColorFilter(it, this.getSecondaryTextColor()) }
            effectDrawable?.setBounds(
                0, 0, iconSize, iconSize
            )
            effectDrawable?.draw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        logViewDebug("setChecked  checked == $checked || lottieRunning == $lottieRunning")
        // Checking the button while the animation is already running also lands here, so the
        // animation stops and resets instead of restarting.
        if (!checked || lottieRunning) {
            effectDrawable?.let { dr ->
                dr.cancelAnimation()
                dr.removeAllAnimatorListeners()
                dr.progress = 0f
                icon = originalIcon
            }
            lottieRunning = false
            return
        }
        effectDrawable?.let { dr ->
            dr.setBounds(0, 0, iconSize, iconSize)
            dr.setRepeatCount(lottieRepeat)
            dr.playAnimation()
            dr.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Clearing the flag stops the redraw loop on its next tick.
                    override fun onAnimationEnd(animation: Animator) {
                        lottieRunning = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                },
            )
            lottieRunning = true
            // The first redraw comes 60 ms after the start; the companion loop repeats it.
            postDelayed({ redrawWhileRunning(this) }, 60)
        }
    }

    /**
     * Swaps only the animation; unlike setRawRes, it leaves rawRes and icon unchanged.
     */
    fun setIconRaw(@RawRes rawId: Int) {
        context.loadRawAnimationWithCallback(rawId) { effectDrawable = it }
    }

    fun setRawRes(@StyleableRes raw: Int) {
        rawRes = raw
        context.loadRawAnimationWithCallback(rawRes) {
            effectDrawable = it
            icon = it
        }
    }

    companion object {
        // Redraws the view every 60 ms for as long as the animation is running.
        private fun redrawWhileRunning(view: ZallezoToggleEffectButton) {
            if (!view.lottieRunning) return
            view.invalidate()
            if (view.lottieRunning) {
                view.postDelayed({ redrawWhileRunning(view) }, 60)
            }
        }
    }
}
