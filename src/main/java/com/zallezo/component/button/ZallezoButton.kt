/*
 * A MaterialButton that can replace its content with a spinning loading drawable and recolour
 * itself from its XML backgroundTint resource. The constructor reads the backgroundTint and icon
 * resource ids from the MaterialButton attributes. refreshColors later branches on that tint id
 * and assigns background, icon and text colours, choosing light or dark values through
 * isDarkMode(). Setting loading disables the button, starts or cancels the drawable's animator,
 * and makes onDraw paint only the centred drawable and call loadingListener. refreshColors runs
 * from a checked-change listener added in onFinishInflate, or when a caller invokes it.
 */
package com.zallezo.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import com.google.android.material.button.MaterialButton
import com.zallezo.component.R
import com.zallezo.component.color.overlayColor
import com.zallezo.component.color.pressedColorStateList
import com.zallezo.component.color.primaryTextColor
import com.zallezo.component.color.secondaryTextColor
import com.zallezo.component.color.tertiaryTextColor
import com.zallezo.component.color.withAlpha
import com.zallezo.component.extention.isDarkMode
import com.zallezo.component.interfaces.IZallezoComponent
import com.zallezo.component.loading.ZallezoCircleLoading
import com.zallezo.zui_common.ktx.getColorStateListFromResource
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.logViewDebug

open class ZallezoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs), IZallezoComponent {

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }

    /**
     * Called from onDraw on every frame drawn while loading is true, not once per loading change.
     */
    var loadingListener: (() -> Unit)? = null
    /**
     * Created on first use, with bounds of a loadingSize square at the origin; onDraw moves the
     * canvas to centre it. This lambda reads loadingSize, which is declared further down but is
     * initialised before init first forces this lazy.
     */
    private val loadingDrawableLazy = lazy {
        ZallezoCircleLoading(context).also {
            it.setBounds(0, 0, loadingSize, loadingSize)
        }
    }

    /**
     * Reading this property, including through getLoadingColorReverse or the loading setter,
     * creates the drawable if it does not exist yet.
     */
    private val loadingDrawable by loadingDrawableLazy
    private val loadingSize: Int =
        context.getDimenPixelSize(R.dimen.zallezo_button_loading_size)
    /**
     * Turning loading on disables the button through the overridden setEnabled, and turning it off
     * sets isEnabled to true, so an earlier setEnabled(false) does not survive the end of loading.
     */
    var loading = false
        set(value) {
            isEnabled = !value
            logViewDebug("setLoading == $value")
            field = value
            invalidate()
            // When field is true, takeIf yields the lazy, which creates the drawable and starts it
            // turning; when false, the elvis branch cancels renderAnimator, and that also creates
            // the drawable if loading was never on.
            loadingDrawableLazy.takeIf { field }?.value?.startTurning()
                ?: this.loadingDrawable.renderAnimator.cancel()
            // A second redraw is posted 60 ms later; if loading has been switched off by then, the
            // callback does nothing.
            if (field) {
                this.postDelayed({
                    if (this.loading) {
                        invalidate()
                    }
                }, 60L)
            }
        }
    var loadingLocation: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * When false, and an icon was set through setIconResource, refreshColors re-applies that icon
     * resource instead of assigning iconTint.
     */
    var iconColorFlag: Boolean = true

    // 是否手动设置了icon
    private var iconSet: Boolean = false
    /**
     * Set from the XML icon attribute in init (-1 if absent), then updated by every
     * setIconResource call.
     */
    private var iconResId: Int = 0

    // xml中backgroundTint属性的资源id
    private var backgroundTintRes: Int = -1

    init {
        val cornerSize = context.getDimenPixelSize(R.dimen.zallezo_button_corner_size)

        // The MaterialButton styleable is read directly, so refreshColors can compare raw resource
        // ids rather than resolved colours.
        val materialBtnAttributes = context.obtainStyledAttributes(
            attrs,
            com.google.android.material.R.styleable.MaterialButton
        )
        // This is -1 when the XML sets no backgroundTint or sets a literal colour; refreshColors
        // then takes its final else branch.
        backgroundTintRes = materialBtnAttributes.getResourceId(
            com.google.android.material.R.styleable.MaterialButton_backgroundTint,
            -1
        )

        val localBackgroundTintRes = backgroundTintRes

        materialBtnAttributes.getDimensionPixelSize(
            com.google.android.material.R.styleable.MaterialButton_cornerRadius,
            cornerSize
        )

        iconResId = materialBtnAttributes.getResourceId(
            com.google.android.material.R.styleable.MaterialButton_icon,
            -1
        )

        // The TypedArray must not be read after it is recycled, so every lookup stays above this
        // line.
        materialBtnAttributes.recycle()

        // Only for this tint is the drawable created during construction and its nightMode set,
        // which getLoadingColorReverse later reports.
        if (localBackgroundTintRes == com.zallezo.theme.R.color.zallezo_real_button_background_select) {
            loadingDrawable.nightMode = true
        }
    }

    /**
     * The branch is chosen by the XML backgroundTint resource. Light or dark colours are read from
     * isDarkMode() at call time, so this must run again after a theme change to follow it.
     */
    fun refreshColors() {
        // The ghost and real tints build their lists in code from fixed colours chosen per theme;
        // the other named tints load their lists from colour resources.
        if (backgroundTintRes == com.zallezo.theme.R.color.zallezo_ghost_button_background_select) {
            // In each theme the first and third colours are the same; the third condition is only
            // written inverted.
            val localBackgroundTintColor = pressedColorStateList(if (isDarkMode()) Color.parseColor("#2B2D31") else Color.parseColor("#C2C7CC"),
                overlayColor,
                if (!isDarkMode()) Color.parseColor("#C2C7CC") else Color.parseColor("#2B2D31"),
                if (isDarkMode()) Color.parseColor("#66282A2F") else Color.parseColor("#33C2C7CC")
            )
            backgroundTintList = localBackgroundTintColor

            // Every branch uses the same icon rule: the recorded icon is re-set only if
            // iconColorFlag is false and setIconResource has run; otherwise iconTint is assigned.
            if (iconResId != 0 && iconSet && !iconColorFlag) {
                setIconResource(iconResId)
            } else {
                val localIconTintColor = pressedColorStateList(secondaryTextColor,
                    secondaryTextColor,
                    secondaryTextColor,
                    tertiaryTextColor
                )
                iconTint = localIconTintColor
            }

            // In this branch the text uses the same colour list as the icon tint.
            val localTextColor = pressedColorStateList(secondaryTextColor,
                secondaryTextColor,
                secondaryTextColor,
                tertiaryTextColor
            )
            setTextColor(localTextColor)
        } else if (backgroundTintRes == com.zallezo.theme.R.color.zallezo_real_button_background_select) {
            // The fourth colour is the second colour passed through withAlpha(0.4f), and the first
            // and third again match within each theme.
            val localBackgroundTintColor = pressedColorStateList(if (isDarkMode()) Color.parseColor("#85898C") else Color.parseColor("#141416"),
                if (isDarkMode()) Color.parseColor("#CC85898C") else Color.parseColor("#CC141416"),
                if (!isDarkMode()) Color.parseColor("#141416") else Color.parseColor("#85898C"),
                if (!isDarkMode()) withAlpha(0.4f, Color.parseColor("#CC141416"))
                else withAlpha(0.4f, Color.parseColor("#CC85898C")),
            )

            backgroundTintList = localBackgroundTintColor

            if (iconResId != 0 && iconSet && !iconColorFlag) {
                setIconResource(iconResId)
            } else {
                val localIconTintColor = pressedColorStateList(primaryTextColor,
                    primaryTextColor,
                    primaryTextColor,
                    withAlpha(0.6f, primaryTextColor)
                )
                iconTint = localIconTintColor
            }

            val localTextColor: ColorStateList = pressedColorStateList(primaryTextColor,
                primaryTextColor,
                primaryTextColor,
                withAlpha(0.6f, primaryTextColor)
            )
            setTextColor(localTextColor)
        } else if (backgroundTintRes == com.zallezo.theme.R.color.zallezo_alert_button_background_select) {
            // The alert, flat, icon and seat tints use their own resource id as the background
            // list and load their icon and text lists from matching resources.
            backgroundTintList = context.getColorStateListFromResource(backgroundTintRes)

            if (iconResId != 0 && iconSet && !iconColorFlag) {
                setIconResource(iconResId)
            } else {
                iconTint = context.getColorStateListFromResource(com.zallezo.theme.R.color.zallezo_alert_button_icon_color_select
                )
            }
            setTextColor(
                context.getColorStateListFromResource(com.zallezo.theme.R.color.zallezo_alert_button_text_color_select
                )
            )
        } else if (backgroundTintRes == com.zallezo.theme.R.color.zallezo_flat_button_background_select) {
            backgroundTintList = context.getColorStateListFromResource(backgroundTintRes)

            if (iconResId != 0 && iconSet && !iconColorFlag) {
                setIconResource(iconResId)
            } else {
                // The flat branch tints the icon with the text colour resource, so the icon and
                // the text get the same list.
                iconTint = context.getColorStateListFromResource(com.zallezo.theme.R.color.zallezo_flat_button_text_color_select
                )
            }
            setTextColor(
                context.getColorStateListFromResource(com.zallezo.theme.R.color.zallezo_flat_button_text_color_select
                )
            )
        } else if (backgroundTintRes == com.zallezo.theme.R.color.zallezo_icon_button_background_select) {
            backgroundTintList = context.getColorStateListFromResource(backgroundTintRes)

            if (iconResId != 0 && iconSet && !iconColorFlag) {
                setIconResource(iconResId)
            } else {
                iconTint = context.getColorStateListFromResource(com.zallezo.theme.R.color.zallezo_icon_button_icon_color_select
                )
            }
            // Here the text takes the icon colour resource, as it does in the seat branch.
            setTextColor(
                context.getColorStateListFromResource(com.zallezo.theme.R.color.zallezo_icon_button_icon_color_select
                )
            )
        } else if (backgroundTintRes == com.zallezo.theme.R.color.zallezo_seat_button_background_select) {
            backgroundTintList = context.getColorStateListFromResource(backgroundTintRes)

            if (iconResId != 0 && iconSet && !iconColorFlag) {
                setIconResource(iconResId)
            } else {
                iconTint = context.getColorStateListFromResource(com.zallezo.theme.R.color.zallezo_seat_button_icon_color_select
                )
            }
            setTextColor(
                context.getColorStateListFromResource(com.zallezo.theme.R.color.zallezo_seat_button_icon_color_select
                )
            )
        } else {
            // Any other tint, including -1 when the XML has none, falls back to the real-button
            // resources. Unlike the real branch above, these lists come from resources and not
            // from isDarkMode().
            backgroundTintList = context.getColorStateListFromResource(com.zallezo.theme.R.color.zallezo_real_button_background_select
            )

            if (iconResId != 0 && iconSet && !iconColorFlag) {
                setIconResource(iconResId)
            } else {
                iconTint = context.getColorStateListFromResource(com.zallezo.theme.R.color.zallezo_real_button_icon_color_select
                )
            }
            setTextColor(
                context.getColorStateListFromResource(com.zallezo.theme.R.color.zallezo_real_button_text_color_select
                )
            )
        }

        invalidate()
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "Button"
    }

    /**
     * Reading loadingDrawable creates the drawable if needed; nothing else in this class sets
     * nightMode besides init.
     */
    internal fun getLoadingColorReverse(): Boolean {
        return loadingDrawable.nightMode
    }

    /**
     * Click sound effects follow the enabled state, including changes made by the loading setter.
     */
    override fun setEnabled(enabled: Boolean) {
        logViewDebug("setEnabled == $enabled")
        setSoundEffectsEnabled(enabled)
        super.setEnabled(enabled)
    }

    /**
     * Recording the id and setting iconSet lets refreshColors re-apply this icon. When
     * refreshColors calls back into this override, both fields keep their values.
     */
    override fun setIconResource(@DrawableRes iconResourceId: Int) {
        super.setIconResource(iconResourceId)
        this.iconSet = true
        this.iconResId = iconResourceId
    }

    open fun getVoiceAnimatorDrawable(): Drawable? {
        return null
    }

    /**
     * View.draw paints the background before onDraw, so while loading only the text and icon are
     * replaced by the drawable. Example: a 200x80 view with loadingSize 40 is translated by (80,
     * 20). The method is final, so subclasses cannot change this.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    final override fun onDraw(canvas: Canvas) {
        if (loading) {
            canvas.save()
            canvas.translate(
                (measuredWidth - loadingSize) / 2f,
                (measuredHeight - loadingSize) / 2f
            )
            loadingDrawable.draw(canvas)
            canvas.restore()
            loadingListener?.invoke()
        } else {
            super.onDraw(canvas)
        }
    }

    /**
     * The animator is cancelled only while loading is true; the loading flag itself is left as it
     * is.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (loading) {
            loadingDrawable.renderAnimator.cancel()
        }
    }


    /**
     * onFinishInflate runs only for views inflated from XML, so buttons built in code get no
     * checked-change listener and must call refreshColors themselves.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        addOnCheckedChangeListener { _, _ -> refreshColors() }
    }
}
