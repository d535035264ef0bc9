package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.zallezo.component.R
import com.zallezo.component.segement.ZallezoSegementHorizontal
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getViewBounds

class SwitchListItemWithSegments @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchListItem(context, attrs) {

    private var endIconTouched = false
    private var switchTouched = false

    private var listOnClickListener2: (() -> Unit)? = null
    private var disabledOnClickListener:(()->Unit)? = null
    val segments: ZallezoSegementHorizontal
        get() = binding.segements
    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Touches inside the segment control's bounds are never intercepted, so the segments get the
     * whole gesture; anywhere else the base class decides.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val rect = segments.getViewBounds()
        if (rect.contains(ev.x.toInt(), ev.y.toInt())) {
            return false
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // True only when the end icon is visible and the touch falls in the trailing strip of
        // width zallezo_list_endicon_touch; with a width of 800 and a strip of 100, that means x
        // above 700.
        endIconTouched = if (!endIcon1.isVisible) {
            false
        } else {
            event.x > measuredWidth - context.getDimenPixelSize(R.dimen.zallezo_list_endicon_touch)
        }
        // True only when the switch is visible and the touch falls within the switch's bounds.
        switchTouched = if (!switch.isVisible) {
            false
        } else {
            switch.getViewBounds().contains(event.x.toInt(), event.y.toInt())
        }
        // A down on the switch clears the pressed state and is consumed here, so super
        // never sees it while the rest of the gesture still comes to this view.
        if ((event.actionMasked == MotionEvent.ACTION_DOWN) && switchTouched) {
            isPressed = false
            return true
        } else {
            // Click sound is turned off when the touch is in the end icon strip.
            isSoundEffectsEnabled = !endIconTouched
        }
        return super.onTouchEvent(event)
    }

    /**
     * Pins the switch to the top of the item; when a summary is shown, the summary is placed below the title.
     */
    fun updateSwitchLayout() {
        // The switch is pinned to the top either way; a visible summary also gets placed under the
        // title.
        if (summary.isVisible) {
            switch.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                topMargin = context.getDimenPixelSize(R.dimen.zallezo_list_switch_item_top_margin)
            }
            summary.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToBottom = title.id
            }
            return
        }
        switch.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            topMargin = context.getDimenPixelSize(R.dimen.zallezo_list_switch_item_top_margin)
        }
    }

    override fun setDisabledOnclick(listener: (() -> Unit)?) {
        this.disabledOnClickListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switch.isEnabled = enabled
        // The switch follows the item's enabled state, and the title dims to 40% when disabled.
        title.alpha = if (enabled) 1.0f else 0.4f
    }

    override fun applyTheme() {
    }

    override fun setListOnClickListener(listener: (() -> Unit)?) {
        listOnClickListener2 = listener
    }

    override fun setEndIco1(icon: Int) {
        super.setEndIco1(icon)
        // Posted so the layout update runs after the base setter has returned and its changes are
        // in place.
        post { updateSwitchLayout() }
    }


    override fun setTitle(text: CharSequence?) {
        super.setTitle(text)
        post { updateSwitchLayout() }
    }


    override fun setSummary(text: CharSequence?) {
        super.setSummary(text)
        post { updateSwitchLayout() }
    }
}
