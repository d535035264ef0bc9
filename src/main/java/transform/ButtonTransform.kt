/*
 * scaleX and scaleY are set separately, so uniform scaling needs the same value passed twice.
 */
package transform

import android.view.View

/**
 * Sets a button's scale on both axes and its opacity at once.
 */
fun View.applyButtonTransform(scaleX: Float, scaleY: Float, alpha: Float) {
    this.scaleX = scaleX
    this.scaleY = scaleY
    this.alpha = alpha
}
