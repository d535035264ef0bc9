package com.zallezo.scenario.customization.carditem.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zallezo.scenario.customization.carditem.animator.AnimatorSetBuilder

/**
 * 持有动画构建器的LinearLayout
 */
class AnimLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The builder is replaced, never cleared; call resetAnimatorSetBuilder to start from an empty
     * one.
     */
    var animatorSetBuilder: AnimatorSetBuilder = AnimatorSetBuilder.create()

    fun resetAnimatorSetBuilder() {
        animatorSetBuilder = AnimatorSetBuilder.create()
    }

    /**
     * Stops whatever the current builder is playing (its cancel callbacks run) and starts the next
     * animation from an empty builder.
     */
    fun cancelAnimations() {
        animatorSetBuilder.cancel()
        resetAnimatorSetBuilder()
    }
}
