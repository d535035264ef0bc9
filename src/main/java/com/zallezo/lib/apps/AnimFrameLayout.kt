/*
 * A FrameLayout that owns one animator set builder, readable by others but replaced only through
 * reset.
 */
package com.zallezo.lib.apps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zallezo.lib.apps.animator.AnimatorSetBuilder

class AnimFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    var animatorSet: AnimatorSetBuilder = AnimatorSetBuilder.create()
        private set

    /**
     * Cancels the current set before swapping in a new one, so the old animations do not keep
     * running.
     */
    fun reset() {
        animatorSet.cancel()
        animatorSet = AnimatorSetBuilder.create()
    }
}
