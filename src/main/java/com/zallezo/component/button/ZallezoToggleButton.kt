/*
 * A checkable MaterialButton that shares ZallezoButton's loading drawable behaviour and recolours
 * itself for its checked states. A non-zero style argument wraps the context in a theme overlay
 * before MaterialButton reads attributes. init then makes the button checkable and stores the XML
 * icon and backgroundTint resource ids. refreshColors takes the background either from the seat
 * toggle resource or from a six-state list built from theme-dependent colours, then assigns
 * stroke, text and icon colours; it runs on every checked change after inflation. setEnabled also
 * decides whether a click toggles the button, and setChecked lets code change the checked state of
 * a disabled button.
 */
package com.zallezo.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import com.google.android.material.button.MaterialButton
import com.zallezo.component.R
import com.zallezo.component.color.accentColor
import com.zallezo.component.color.checkedColorStateList
import com.zallezo.component.color.overlayColor
import com.zallezo.component.color.secondaryTextColor
import com.zallezo.component.color.tertiaryTextColor
import com.zallezo.component.color.withAlpha
import com.zallezo.component.extention.isDarkMode
import com.zallezo.component.interfaces.IZallezoComponent
import com.zallezo.component.loading.ZallezoCircleLoading
import com.zallezo.zui_common.ktx.getColorStateListFromResource
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.logViewDebug

/**
 * ZallezoToggleButton
 *
 *
 * 扩展了loading属性，用于显示加载中状态。
 */
open class ZallezoToggleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : MaterialButton(if (style != 0) ContextThemeWrapper(context, style) else context, attrs), IZallezoComponent {

    companion object

    /**
     * This is the same square drawable as in ZallezoButton; loadingSize is declared below, but it
     * is initialised before anything forces this lazy.
     */
    private val loadingDrawableLazy = lazy {
        ZallezoCircleLoading(context).also {
            it.setBounds(0, 0, loadingSize, loadingSize)
        }
    }

    private val loadingSize: Int =
        context.getDimenPixelSize(R.dimen.zallezo_button_loading_size)
    private val loadingDrawable by loadingDrawableLazy
    /**
     * When false, and an icon was set through setIconResource, refreshColors re-applies that icon
     * instead of assigning iconTint.
     */
    var iconColorFlag: Boolean = true

    // xml中backgroundTint属性的资源id
    private var backgroundTintRes: Int = -1
    /**
     * This behaves the same as ZallezoButton.loading, except that onDraw here calls no listener.
     */
    var loading = false
        set(value) {
            // Because this goes through setEnabled, toggle-on-click is also off while loading;
            // turning loading off re-enables both clicks and toggling.
            isEnabled = !value
            logViewDebug("setLoading  isEnabled  == ${isEnabled}")
            field = value
            invalidate()
            // As in ZallezoButton, the cancel branch creates the drawable if it did not exist yet.
            loadingDrawableLazy.takeIf { field }?.value?.startTurning()
                ?: loadingDrawable.renderAnimator.cancel()
            if (field) {
                this.postDelayed({
                    if (this.loading) {
                        invalidate()
                    }
                }, 60L)
            }
        }

    // 是否手动设置了icon
    private var iconSet: Boolean = false
    private var iconResId: Int = 0

    init {
        context.getDimenPixelSize(R.dimen.zallezo_button_corner_size)

        // The button is made checkable before the reassignment below, because the overridden
        // setChecked treats only checkable buttons specially.
        setCheckable(true)
        // Reassigning the current value sends it through the overridden setChecked below.
        isChecked = isChecked

        val materialBtnAttributes = context.obtainStyledAttributes(
            attrs, com.google.android.material.R.styleable.MaterialButton
        )

        // Each lookup returns -1 when the attribute is absent or is not a resource reference.
        iconResId = materialBtnAttributes.getResourceId(
            com.google.android.material.R.styleable.MaterialButton_icon, -1
        )

        backgroundTintRes = materialBtnAttributes.getResourceId(
            com.google.android.material.R.styleable.MaterialButton_backgroundTint, -1
        )

        materialBtnAttributes.recycle()
    }

    open fun refreshColors() {
        // Only the background differs between the two branches; the stroke, text and icon lists
        // below are the same for both.
        if (backgroundTintRes == com.zallezo.theme.R.color.zallezo_seat_toggle_button_background_select) {
            backgroundTintList = context.getColorStateListFromResource(backgroundTintRes)
        } else {
            // Six colours, paired by index with the six state sets below; the third is the second
            // colour passed through withAlpha(0.4f).
            val localColor = intArrayOf(
                if (isDarkMode()) {
                    Color.parseColor("#484B51")
                } else {
                    Color.parseColor("#E1E1E2")
                }, if (isDarkMode()) {
                    Color.parseColor("#3B3E44")
                } else {
                    Color.parseColor("#FFFFFF")
                }, if (!isDarkMode()) {
                    withAlpha(0.4f, Color.parseColor("#FFFFFF"))
                } else {
                    withAlpha(0.4f, Color.parseColor("#3B3E44"))
                }, if (isDarkMode()) {
                    Color.parseColor("#2B2D31")
                } else {
                    Color.parseColor("#C2C7CC")
                }, overlayColor, if (isDarkMode()) {
                    Color.parseColor("#66323439")
                } else {
                    Color.parseColor("#33C2C7CC")
                }
            )
            // ColorStateList takes the first set that matches, so the order matters, and the
            // trailing 0 set matches any state. Example: an enabled, unchecked, unpressed button
            // skips the three checked sets and the pressed set and gets overlayColor; a disabled,
            // unchecked button reaches the last set.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled, android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(0)
            )
            backgroundTintList = ColorStateList(states, localColor)
        }

        // These lists come from checkedColorStateList; the text and the icon receive the same four
        // colour arguments.
        strokeColor = checkedColorStateList(accentColor, 0, withAlpha(0.4f, accentColor), 0
        )
        setTextColor(
            checkedColorStateList(secondaryTextColor, secondaryTextColor, tertiaryTextColor, tertiaryTextColor
            )
        )
        // This is the same icon rule as in ZallezoButton: the recorded icon is re-set when
        // iconColorFlag is false and setIconResource has run; otherwise the icon is tinted.
        if (iconResId != 0 && iconSet && !iconColorFlag) {
            setIconResource(iconResId)
        } else {
            iconTint = checkedColorStateList(secondaryTextColor, secondaryTextColor, tertiaryTextColor, tertiaryTextColor
            )
        }
    }

    override fun setIconResource(@DrawableRes iconResourceId: Int) {
        super.setIconResource(iconResourceId)
        this.iconSet = true
        this.iconResId = iconResourceId
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "ToggleButton"
    }

    /**
     * Nothing in this class sets nightMode, and reading it creates the drawable if needed.
     */
    internal fun getLoadingColorReverse(): Boolean {
        return loadingDrawable.nightMode
    }

    fun getLoadingListener(): (() -> Unit)? {
        return null
    }

    /**
     * Toggle-on-click follows the enabled state, so a disabled or loading button cannot change its
     * checked state by a click; setChecked below still lets code change it.
     */
    override fun setEnabled(enabled: Boolean) {
        logViewDebug("setEnabled == $enabled")
        setSoundEffectsEnabled(enabled)
        setToggleCheckedStateOnClick(enabled)
        super.setEnabled(enabled)
    }

    open fun getVoiceAnimatorDrawable(): Drawable? {
        return null
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onDraw(canvas: Canvas) {
        if (loading) {
            canvas.save()
            canvas.translate(
                (measuredWidth - loadingSize) / 2f, (measuredHeight - loadingSize) / 2f
            )
            loadingDrawable.draw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Only inflated views get this listener; each checked change re-reads isDarkMode() through
     * refreshColors.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        addOnCheckedChangeListener { _, _ -> refreshColors() }
    }

    override fun setChecked(checked: Boolean) {
        if (isCheckable) {
            if (!isEnabled) {
                // 禁用状态下临时启用，使选中状态可以被修改
                val previousEnabledState = isEnabled
                // previousEnabledState is always false in this branch, so the button is disabled
                // again afterwards. Both assignments go through the overridden setEnabled, which
                // turns sound effects and toggle-on-click on and then off again.
                isEnabled = true
                super.setChecked(checked)
                isEnabled = previousEnabledState
                return
            }
        }
        // Enabled or non-checkable buttons go straight to MaterialButton.
        super.setChecked(checked)
    }
}
