/*
 * Takes duration, colour and target in that order, unlike the other animators. prepare clears the
 * background, and show and hide each start a fresh ValueAnimator between transparent and
 * shadowBgColor.
 */
package com.zallezo.dialog.animator

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View

/**
 * Fades the scrim behind the popup between transparent and shadowBgColor.
 */
class ShadowBgAnimator(animationDuration: Int, val shadowBgColor: Int, target: View?) :
    BasePopupAnimator(target, animationDuration) {
    private val argbEvaluator = ArgbEvaluator()
    private val startColor = Color.TRANSPARENT

    override fun prepare() {
        target?.setBackgroundColor(startColor)
    }

    override fun show() {
        animateTo(startColor, shadowBgColor)
    }

    override fun hide() {
        animateTo(shadowBgColor, startColor)
    }

    private fun animateTo(from: Int, to: Int) {
        val animator = ValueAnimator.ofObject(argbEvaluator, from, to)
        // ArgbEvaluator blends each channel: halfway from transparent to 0x80000000 gives
        // 0x40000000.
        animator.addUpdateListener { target?.setBackgroundColor(it.animatedValue as Int) }
        animator.duration = animationDuration.toLong()
        animator.start()
    }
}
