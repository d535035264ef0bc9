/*
 * Adds an image view and extra end-icon handling to the shared list item. Whenever the title or
 * the first end icon changes, it posts a layout pass that widens the title's end margin while that
 * icon is visible. When the item is disabled, it also dims the first end icon, and when the theme
 * changes it tints the image.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.zallezo.zui_common.ktx.getThemeColorStateList

class IconListItem(context: Context, attrs: AttributeSet?) : ListItem(context, attrs) {
    /**
     * Created in code with no ID and added in onFinishInflate with default layout params, so it
     * carries no constraints of its own.
     */
    val imageView: ImageView
            by lazy {
                ImageView(context)
            }

    override fun setEndIco1(ico1Res: Int) {
        super.setEndIco1(ico1Res)
        // Posted so the margin is set after the current call returns. The values 144 and 40 are
        // raw pixels, not converted from dp.
        post {
            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
            // Leave room for the end icon while it is shown
            layoutParams.marginEnd = if (endIcon1.visibility == View.VISIBLE) 144 else 40
            title.layoutParams = layoutParams
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(imageView)
    }

    override fun setTitle(text: CharSequence?) {
        super.setTitle(text)
        post {
            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
            // Leave room for the end icon while it is shown
            layoutParams.marginEnd = if (endIcon1.visibility == View.VISIBLE) 144 else 40
            title.layoutParams = layoutParams
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The base class dims the title, end text and second icon; this adds the first end icon at
        // the same 0.4 alpha.
        endIcon1.alpha = if (enabled) 1.0F else 0.4F
    }

    fun setIcon(@DrawableRes icon: Int) {
        imageView.setImageResource(icon)
    }

    fun setUIBackgroundTintResId(uiBackgroundTintResId: Int) {

    }

    override fun applyTheme() {
        super.applyTheme()
        // iconRes starts at 0 and setIcon never changes it, so the tint is skipped only when a
        // caller sets iconRes to -1.
        if (iconRes != -1){
            imageView.drawable?.let {
                DrawableCompat.setTintList(
                    it,
                    context.getThemeColorStateList(com.google.android.material.R.attr.colorOnPrimary)
                )
            }
        }
    }

    var iconRes : Int = 0
}
