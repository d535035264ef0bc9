/*
 * Image view, blurred on Android 12 and later, that swallows touches while it is at all visible.
 * onSetAlpha records whether the alpha is nonzero, and onTouchEvent returns that flag, so fading
 * to zero lets touches reach views beneath.
 */
package com.zallezo.carlauncher.view

import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

class MapTransitionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    var alphaVisible = false
        private set

    init {
        // RenderEffect exists only from API 31, so older devices show the image unblurred.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setRenderEffect(
                RenderEffect.createBlurEffect(
                    15f,
                    15f,
                    Shader.TileMode.CLAMP
                )
            )

        }
    }
    override fun onSetAlpha(alpha: Int): Boolean {
        // Alpha arrives here as 0 to 255; any value above 0, even 1, counts as visible.
        alphaVisible = alpha != 0
        return super.onSetAlpha(alpha)
    }

    // Consumes touches only while the view is not fully transparent
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return alphaVisible
    }
}
