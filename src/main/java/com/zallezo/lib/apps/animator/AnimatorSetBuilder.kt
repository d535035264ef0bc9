/*
 * Builds one AnimatorSet whose animators all start together: the constructor anchors the shared
 * Builder on one animator, playWith adds more beside it, and start, cancel and the listeners act
 * on that same set.
 */
package com.zallezo.lib.apps.animator

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator

class AnimatorSetBuilder(animator: Animator) {
    @JvmField
    val animatorSet: AnimatorSet = AnimatorSet()
    @JvmField
    val builder: AnimatorSet.Builder

    companion object {
        fun create(): AnimatorSetBuilder {
            // A zero-duration animator anchors the set with no visible effect, so the timing comes
            // from the animators added through playWith.
            val emptyValueAnimator = ValueAnimator.ofFloat(0f, 1f).also { it.duration = 0 }
            return AnimatorSetBuilder(emptyValueAnimator)
        }
    }

    init {
        builder = animatorSet.play(animator)
    }

    fun cancel() {
        animatorSet.cancel()
    }

    /**
     * Each call adds another listener, so callbacks registered earlier keep firing.
     */
    fun doOnCancel(callback: (Animator) -> Unit) {
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                callback(animation)
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * The platform reports end after a cancel too, so this callback also runs on cancel.
     */
    fun doOnEnd(callback: (Animator) -> Unit) {
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                callback(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    fun start() {
        animatorSet.start()
    }

    fun playWith(animator: ValueAnimator) {
        builder.with(animator)
    }
}
