/*
 * A shapeable image view that keeps a checked flag, flips it on each click and exposes it as the
 * checked drawable state so state-list drawables react. setChecked refreshes the drawable state,
 * which rebuilds it through onCreateDrawableState.
 */
package com.zallezo.component.selection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import com.google.android.material.imageview.ShapeableImageView

open class ZallezoToggleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ShapeableImageView(context, attrs), Checkable {

    private var checked = false

    final override fun isChecked(): Boolean {
        return checked
    }

    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so the merged checked state fits. The state is merged only
        // while the view is enabled, so a disabled checked view draws as unchecked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked() && isEnabled) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    final override fun performClick(): Boolean {
        // Toggles before the super call, so click listeners already see the new state.
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        refreshDrawableState()
        invalidate()
    }

    final override fun toggle() {
        setChecked(!checked)
    }

    companion object {
        protected val CHECKED_STATE_SET: IntArray = intArrayOf(android.R.attr.state_checked)
    }
}
