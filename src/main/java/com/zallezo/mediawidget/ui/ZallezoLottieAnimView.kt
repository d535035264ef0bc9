/*
 * Lottie view with one tint color, taken from the lottie_color XML attribute (white by default) or
 * from setLottieColor. When attached with a non-white color, it registers a LottieColorListener
 * that recolors all layers once a composition is loaded. Detaching removes every such listener, so
 * each attach registers a fresh one. setLottieColor instead stores the color and adds callbacks
 * straight away to whatever key paths resolve at that moment.
 */
package com.zallezo.mediawidget.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.zallezo.mediawidget.base.R
import com.zallezo.sdk.base.utils.LogHelper

class ZallezoLottieAnimView : LottieAnimationView {
    private val TAG = ZallezoLottieAnimView::class.java.simpleName

    @JvmField
    var lottieColor: Int

    private val defaultColor = Color.WHITE

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.ZallezoLottiAnimView)
        lottieColor = typedArray.getColor(R.styleable.ZallezoLottiAnimView_lottie_color, Color.WHITE)
        // Typed arrays are pooled, so this must be recycled once the color has been read.
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.d(TAG, "mLottieColor:$lottieColor")
        // White matches the attribute default, so a white color adds no callbacks and the
        // animation keeps its authored colors.
        if (lottieColor != defaultColor) {
            val callback = LottieColorListener(this)
            // Runs the callback at once if a composition is already loaded
            addLottieOnCompositionLoadedListener(callback)

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllLottieOnCompositionLoadedListener()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Unlike onAttachedToWindow, this has no check for white. The callbacks read lottieColor each
     * frame, so a later call only needs to change the field.
     */
    fun setLottieColor(color: Int) {
        lottieColor = color
        val keyPath = KeyPath("**")
        val result = this.resolveKeyPath(keyPath)
        result.forEach {
            addValueCallback(
                it,
                LottieProperty.COLOR,
                ColorValueCallback(
                    this@ZallezoLottieAnimView, ColorValueCallback.TYPE_LOTTIE_COLOR
                )
            )
        }
    }

    /**
     * Integer play-state codes from 0 to 3.
     */
    companion object {

        @JvmStatic
        val STOP_STATE = 0

        @JvmStatic
        val PLAY_STATE = 1

        @JvmStatic
        val PAUSE_STATE = 2

        @JvmStatic
        val RESUME_STATE = 3
    }


}
