/*
 * Builds its horizontal row entirely in code: an icon, a name that takes all leftover width, and a
 * trailing image, over a rounded GradientDrawable. Callers fill the card through the four setters,
 * each taking a resource id. Until those are called, both images and the text stay empty.
 */
package com.zallezo.carlauncher.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import jallatec.launcher3.R

/**
 * The race/track mode card: an icon, the mode's name and an end image on a rounded background.
 */
class RaceModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val nameView = TextView(context)
    private val endImageView = ImageView(context)
    /**
     * A single drawable serves as the background, so setBgColor recolours it in place and the
     * corner radius set here is kept.
     */
    private val background = GradientDrawable().apply {
        cornerRadius = resources.getDimension(R.dimen.card_radius)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The same card_left_margin value is used as padding on all four sides and as the gap
        // before the name.
        val padding = resources.getDimensionPixelSize(R.dimen.card_left_margin)
        setPadding(padding, padding, padding, padding)
        setBackground(background)
        nameView.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        // A plain float set this way is read as scaled pixels, so it follows the user's font size
        // setting.
        nameView.textSize = 24f
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 lets the name fill the space between the icon and the end image,
        // pushing the end image to the right edge.
        addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding })
        addView(endImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setIcon(@DrawableRes res: Int) {
        iconView.setImageResource(res)
    }

    fun setBgColor(@ColorRes res: Int) {
        // ContextCompat resolves the colour resource against this view's context before it is
        // applied to the drawable.
        background.setColor(ContextCompat.getColor(context, res))
    }

    fun setName(@StringRes res: Int) {
        nameView.setText(res)
    }

    fun setEndImage(@DrawableRes res: Int) {
        endImageView.setImageResource(res)
    }
}
