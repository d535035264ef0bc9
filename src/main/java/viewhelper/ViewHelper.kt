/*
 * @JvmStatic lets Java call ViewHelper.setScaleAndAlpha directly, without going through the
 * object's INSTANCE field.
 */
package viewhelper

import android.view.View

object ViewHelper {
    /**
     * Sets a view's scale on both axes and its opacity at once.
     */
    @JvmStatic
    fun setScaleAndAlpha(view: View, scaleX: Float, scaleY: Float, alpha: Float) {
        view.scaleX = scaleX
        view.scaleY = scaleY
        view.alpha = alpha
    }
}
