/*
 * Provides the base row used by the list components: a ConstraintLayout that finds its title,
 * summary, end icons, end button and end text in an inflated layout. Inflation chains the title
 * above the summary. Setters store the icon resources so that applyTheme can reload them and
 * re-tint icons, text and background. Every child view is looked up lazily by ID, so it may be
 * touched only after the layout has been inflated.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoButton
import com.zallezo.component.color.getSecondaryTextColor
import com.zallezo.component.interfaces.IZallezoComponent
import com.zallezo.component.slider.LottieResultListener
import com.zallezo.zui_common.ktx.getColorFromResource
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getThemeColorStateList
import com.zallezo.zui_common.ktx.dpToPixels
import com.zallezo.zui_common.ktx.toColorStateList

/**
 * The constructor is protected, so only subclasses can create an instance.
 */
open class ListItem protected constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), IZallezoComponent {
    /**
     * title
     */
    val title: TextView by lazy {
        // Resolved on first access; requireViewById throws if the inflated layout lacks this ID.
        requireViewById<TextView>(R.id.title)
    }


    /**
     * Replaces the view on the right side of the title area
     */
    val titleEndIcon: ImageView by lazy {
        requireViewById<ImageView>(com.zallezo.common.R.id.title_end_icon)
    }

    /**
     * Resource of the title end icon
     */
    private var titleEndIconRes: Int = DEFAULT_VALUE

    /**
     * Resource of the first end icon
     */
    private var endIcon1Res: Int = DEFAULT_VALUE
    val endIcon1: ImageView by lazy {
        requireViewById<ImageView>(com.zallezo.common.R.id.end_icon_1)
    }

    fun setEnd1Drawable(@DrawableRes drawableId: Int) {
    }

    val endIcon2: ImageView by lazy {
        requireViewById<ImageView>(com.zallezo.common.R.id.end_icon_2)
    }

    val endIcon3: ImageView by lazy {
        requireViewById<ImageView>(com.zallezo.common.R.id.end_icon_3)
    }

    /**
     * The main button at end point
     */
    val endButton: ZallezoButton by lazy {
        requireViewById<ZallezoButton>(com.zallezo.common.R.id.primary_button)
    }

    /**
     * The text at end point
     */
    val endTextView: TextView by lazy {
        requireViewById<TextView>(com.zallezo.common.R.id.end_text_view)
    }


    /**
     * summary
     */
    val summary: TextView by lazy {
        requireViewById<TextView>(R.id.summary)
    }





    /**
     * Runs [block] on a constraint set cloned from this layout, then applies the set back.
     */
    protected fun applyConstraintSet(block: androidx.constraintlayout.widget.ConstraintSet.() -> Unit) {
        val set = androidx.constraintlayout.widget.ConstraintSet()
        set.clone(this)
        set.block()
        set.applyTo(this)
    }

    /**
     * Title and summary are tied to each other in both directions, forming a vertical chain that
     * fills the parent from top to bottom.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val startAndEndMargin = context.getDimenPixelSize(R.dimen.zallezo_list_margin_start)
        var layoutParams = title.layoutParams as LayoutParams
        layoutParams.topToTop = LayoutParams.PARENT_ID
        layoutParams.startToStart = LayoutParams.PARENT_ID
        layoutParams.bottomToTop = summary.id
        layoutParams.marginStart = startAndEndMargin
        layoutParams.marginEnd = startAndEndMargin
        title.layoutParams = layoutParams

        layoutParams = summary.layoutParams as LayoutParams
        layoutParams.startToStart = title.id
        layoutParams.topToBottom = title.id
        // A fixed 40dp, while the title uses the list margin dimension on both sides.
        layoutParams.marginEnd = 40.dpToPixels()
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        summary.layoutParams = layoutParams
    }

    /**
     * Passing DEFAULT_VALUE clears the image and hides the view, which then takes up no space.
     */
    open fun setEndIco1(@DrawableRes ico1Res: Int) {
        endIcon1Res = ico1Res
        endIcon1.setImageResource(ico1Res)
        endIcon1.visibility = if (endIcon1Res != DEFAULT_VALUE) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the first icon, this resource is not stored, so applyTheme can only re-tint the
     * drawable the view already holds.
     */
    open fun setEndIco2(@DrawableRes ico2Res: Int) {
        endIcon2.setImageResource(ico2Res)
        endIcon2.visibility = if (ico2Res != DEFAULT_VALUE) View.VISIBLE else View.GONE
    }

    /**
     * Sets the title text
     *
     * @param text
     */
    open fun setTitle(text: CharSequence?) {
        title.text = text
    }

    /**
     * Sets the summary text, hiding the summary when the text is empty
     * @param text
     */
    open fun setSummary(text: CharSequence?) {
        summary.text = text
        // TextUtils.isEmpty is true for both null and "", so either one removes the summary from
        // the layout.
        summary.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    /**
     * Replaces the view on the right side of the title area
     *
     * @param iconRes
     */
    open fun setTitleEndIcon(@DrawableRes iconRes: Int) {
        titleEndIcon.setImageResource(iconRes)
        titleEndIconRes = iconRes
        titleEndIcon.visibility = if (titleEndIconRes != DEFAULT_VALUE) View.VISIBLE else View.GONE
    }



    /**
     * The value is mirrored into a field so that drawableStateChanged can read it.
     */
    override fun setAllowClickWhenDisabled(allowClickWhenDisabled: Boolean) {
        super.setAllowClickWhenDisabled(allowClickWhenDisabled)
        clickableWhenDisabled = allowClickWhenDisabled
    }

    private var clickableWhenDisabled: Boolean = false

    /**
     * While the item is disabled but still clickable, pressing it skips the drawable state update,
     * so no pressed visual appears; being final, subclasses cannot change this.
     */
    final override fun drawableStateChanged() {
        if (!isEnabled && clickableWhenDisabled && isPressed) return
        super.drawableStateChanged()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled item plays no click sound; summary, first and third icons keep full alpha
        // here.
        isSoundEffectsEnabled = enabled
        title.alpha = if (enabled) 1.0F else 0.4F
        endTextView.alpha = if (enabled) 1.0F else 0.4F
        endIcon2.alpha = if (enabled) 1.0F else 0.4F

    }


    /**
     * Reloads stored icon resources so their drawables are fetched under the current theme, then
     * recolours text and icons and resets the background.
     */
    open fun applyTheme() {
        if (endIcon1Res != DEFAULT_VALUE) {
            endIcon1.setImageResource(endIcon1Res)
            endIcon1.drawable
        }
        if (titleEndIconRes > 0) {
            titleEndIcon.setImageResource(titleEndIconRes)
        }
        // The drawable is set on the view again after tinting, so the view picks up the new tint
        // list.
        endIcon2.drawable?.apply {
            val secondaryIconColor = endIcon2.getSecondaryTextColor().toColorStateList()
            DrawableCompat.setTintList(this,secondaryIconColor)
            endIcon2.setImageDrawable(this)
        }
        endIcon3.drawable?.apply {
            val secondaryIconColor = endIcon3.getSecondaryTextColor().toColorStateList()
            DrawableCompat.setTintList(this,secondaryIconColor)
            endIcon3.setImageDrawable(this)
        }
        title.setTextColor(context.getThemeColorStateList(com.google.android.material.R.attr.colorPrimary))
        endButton.refreshColors()
        endTextView.setTextColor(context.getColorFromResource(com.zallezo.theme.R.color.primary_80))
        summary.setTextColor(context.getColorFromResource(com.zallezo.theme.R.color.primary_40))
        // Replaced on every call, so any background set elsewhere is overwritten when the theme is
        // applied.
        background = ContextCompat.getDrawable(
            context, R.drawable.zallezo_list_item_background)

        // Loads the voice animation and resets the bounds of the resulting drawable
        val resizeVoiceDrawable: (Any) -> Unit = { drawable ->
            (drawable as LottieDrawable).setBounds(0, 0, 0, 0)
        }
        val soundwave = com.zallezo.lottie.R.raw.soundwave
        // The composition loads asynchronously; the result goes only to the listener, and nothing
        // here keeps the drawable.
        LottieCompositionFactory.fromRawRes(context, soundwave)
            .addListener(LottieResultListener(3, resizeVoiceDrawable))
    }

    /**
     * The base item has no voice animation and returns null unless a subclass overrides this.
     */
    open fun getVoiceAnimatorDrawable(): Drawable? {
        return null
    }

    /**
     * These final overrides only call super, which stops subclasses from overriding drawing or
     * detach handling.
     */
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    companion object {
        /**
         * Marks "no resource": Android never uses 0 as a valid resource ID.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
