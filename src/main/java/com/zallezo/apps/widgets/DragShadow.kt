/*
 * Icon-sized, corner-rounded image view that stands in for an app icon while it is dragged or
 * animated over root. reset clears the previous image and reapplies the tint before reuse, and
 * every configuration change reapplies the tint so the view follows night mode.
 */
package com.zallezo.apps.widgets

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import android.content.res.Configuration
import com.zallezo.apps.R
import com.zallezo.apps.ext.applyRoundCorner
import com.zallezo.apps.ext.getDimension

class DragShadow(val root: ViewGroup) : AppCompatImageView(root.context) {

    val iconSize = getDimension(context, R.dimen.app_icon_size)

    /**
     * This class never changes it; DragShadowDismissRunnable clears it after removing the view
     * from root.
     */
    var attached: Boolean = false

    init {
        val cornerSize = getDimension(context, R.dimen.app_icon_corner)
        val lp =
            ViewGroup.LayoutParams(iconSize.toInt(), iconSize.toInt())
        layoutParams = lp
        scaleType = ImageView.ScaleType.FIT_XY
        applyRoundCorner(cornerSize)
    }

    /**
     * Clears the last drag's icon and tints afresh before the shadow is shown again.
     */
    fun reset() {
        setImageDrawable(null)
        updateTint()
    }

    fun updateTint() {
        val mask = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDark = mask == Configuration.UI_MODE_NIGHT_YES
        // In night mode a translucent black is laid over the icon with SRC_ATOP, darkening only
        // its opaque pixels; otherwise any tint is cleared.
        val imageTint = if (isDark) 0x4D000000 else null // 30%
        if (imageTint != null) {
            imageTintList = ColorStateList.valueOf(imageTint)
            imageTintMode = PorterDuff.Mode.SRC_ATOP
        } else {
            imageTintList = null
            imageTintMode = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateTint()
    }

    companion object {
        const val ANIMATION_KIND: Int = 0
    }
}
