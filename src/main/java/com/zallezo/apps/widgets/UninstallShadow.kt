/*
 * Fixed-size text tag shown over root with the remove or uninstall label for an app, restyled on
 * each configuration change. This class never sets attached to true, so dismiss removes the view
 * only once something else marks it attached, and repeated dismisses do nothing.
 */
package com.zallezo.apps.widgets

import android.content.res.Configuration
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.apps.R

class UninstallShadow(val root: ViewGroup) : AppCompatTextView(root.context, null, 0) {

    var attached: Boolean = false

    init {
        val w = context.resources.getDimension(R.dimen.uninstall_tag_width).toInt()
        val h = context.resources.getDimension(R.dimen.uninstall_tag_height).toInt()
        layoutParams = RelativeLayout.LayoutParams(w, h)
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.uninstall_tag_text_size))
        setTextColor(ContextCompat.getColor(context, R.color.color_navi_app_panel_shadow_text))
        setBackgroundResource(R.drawable.bg_uninstall_shadow_text)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        setTextColor(ContextCompat.getColor(context, R.color.color_navi_app_panel_shadow_text))
        // Clearing first is needed because setting the same resource id again is skipped, keeping
        // the old configuration's drawable.
        setBackgroundResource(0)
        setBackgroundResource(R.drawable.bg_uninstall_shadow_text)
    }

    fun dismiss() {
        if (attached) {
            root.removeView(this)
            attached = false
        }
    }

    fun setData(item: AppMetaData) {
        setText(
            when {
                // Same label rule as UninstallPopView: updating items and both mini-app types read
                // remove.
                item.isUpdating -> R.string.remove
                item.appType == AppType.MINI_APP || item.appType == AppType.TENCENT_GAME -> R.string.remove
                else -> R.string.uninstall
            }
        )
    }
}
