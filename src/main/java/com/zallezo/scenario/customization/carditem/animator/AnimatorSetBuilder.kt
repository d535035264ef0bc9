/*
 * Wraps an AnimatorSet whose Builder is tied to one anchor animator, so every animator passed to
 * playWith starts together with that anchor. Callers first attach callbacks and add animators,
 * then call start or cancel. Each doOn method registers its own listener on the set, so the
 * callbacks fire for the set as a whole and not for its members.
 */
package com.zallezo.scenario.customization.carditem.animator

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator

class AnimatorSetBuilder(animator: Animator) {

    private val animatorSet = AnimatorSet()
    /**
     * Captured once in init, so all playWith calls group their animators with the constructor's
     * animator.
     */
    private val builder: AnimatorSet.Builder

    init {
        builder = animatorSet.play(animator)
    }

    /**
     * Every call adds another listener, so calling it twice runs both callbacks on start.
     */
    fun doOnStart(callback: (Animator) -> Unit) {
        animatorSet.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                callback.invoke(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })
    }

    /**
     * On cancel, Android's Animator calls onAnimationCancel and then onAnimationEnd, so this
     * callback also runs after a cancel.
     */
    fun doOnEnd(callback: (Animator) -> Unit) {
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                callback.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {

            }
        })
    }

    /**
     * Each animator added here starts at the same moment as the anchor. The set ends when its
     * longest member ends.
     */
    infix fun playWith(animator: ValueAnimator) {
        builder.with(animator)
    }

    /**
     * Only cancel reaches this callback. A normal finish does not.
     */
    fun doOnCancel(callback: (Animator) -> Unit) {
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                callback.invoke(animation)
            }
        })
    }

    fun start() {
        animatorSet.start()
    }

    fun cancel() {
        animatorSet.cancel()
    }

companion object{
    // A zero-length animator anchors the set so others can be added with playWith.
    fun create(): AnimatorSetBuilder {
        // Because the duration is 0, the anchor adds no time, and the set's length comes only from
        // the animators added with playWith.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 0
        }
        return  AnimatorSetBuilder(animator)
    }
}
}
