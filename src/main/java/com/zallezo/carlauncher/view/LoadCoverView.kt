/*
 * Full-size frame that shows a looping loading animation centred over the default background
 * colour. The animation view is created lazily and added as a child once inflation finishes. On
 * detach, its animation is cancelled and all children are removed.
 */
package com.zallezo.carlauncher.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zallezo.lottie.ZallezoLoadingInfiniteView
import jallatec.launcher3.R

class LoadCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {
    /**
     * The child is built only on first access, using this view's context.
     */
    private val loadingViewLazy = lazy { ZallezoLoadingInfiniteView(this@LoadCoverView.context, null) }
    private val loadingLayoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.CENTER
    }

    private val loadingView by loadingViewLazy

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The colour resource is resolved again against the new configuration, so a changed
        // resource value takes effect without recreating the view.
        setBackgroundColor(ContextCompat.getColor(context, R.color.default_background))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Because the delegate is lazy, reading loadingView here creates the animation view if
        // nothing touched it earlier.
        loadingView.cancelAnimation()
        removeAllViews()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs only for views inflated from XML; a LoadCoverView constructed in code never
        // receives the loading child.
        addView(loadingView, loadingLayoutParams)
    }
}
