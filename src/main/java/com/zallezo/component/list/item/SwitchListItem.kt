/*
 * Makes the whole row act on its switch. A single click listener, set on the superclass at
 * construction, flips the switch and calls the list listener when the row is enabled, or calls the
 * disabled listener when it is not. onTouchEvent sends taps on a disabled but clickable row to the
 * disabled listener, since a disabled view consumes touches without performing a click. Child
 * views are found by id when read, through the Binding and ToggleButtons getters or the lazy
 * switch.
 */
package com.zallezo.component.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.zallezo.component.R
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.component.segement.ZallezoSegementHorizontal
import com.zallezo.component.selection.SwitchButton
import com.zallezo.component.slider.ZallezoHorizontalSlider

/**
 * List item with a switch: a tap on an enabled item flips the switch and runs the list click
 * listener; a tap on a disabled item runs the disabled listener only.
 */
open class SwitchListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListItem(context, attrs) {

    companion object {
        const val DEFAULT_VALUE2: Int = 0
    }

    /** The item's child views that subclasses reach, looked up on first use. */
    inner class Binding {
        /**
         * Each getter searches again on every read; requireViewById throws if the layout has no
         * view with that id.
         */
        val segements: ZallezoSegementHorizontal
            get() = requireViewById(R.id.zallezo_list_segment)
        val slider: ZallezoHorizontalSlider
            get() = requireViewById(R.id.zallezo_list_slider)
        val toggleButtons = ToggleButtons()
    }

    /** The item's row of toggle buttons. */
    inner class ToggleButtons {
        val toggleButton1: ZallezoToggleButton
            get() = requireViewById(R.id.button1)
        val toggleButton2: ZallezoToggleButton
            get() = requireViewById(R.id.button2)
        val toggleButton3: ZallezoToggleButton
            get() = requireViewById(R.id.button3)
        val toggleButton4: ZallezoToggleButton
            get() = requireViewById(R.id.button4)
    }

    val binding = Binding()

    /**
     * Found once and then cached; the row's layout must contain it by the first click.
     */
    val switch: SwitchButton by lazy {
        requireViewById<SwitchButton>(R.id.zallezo_list_switch)
    }

    private var listOnClickListener: (() -> Unit)? = null
    private var disabledOnclickListener: (() -> Unit)? = null

    init {
        // Calls the superclass's setOnClickListener directly, which skips any override of it in
        // this class's subclasses.
        super.setOnClickListener {
            if (isEnabled) {
                // The switch flips before the list listener runs, so the listener sees the new
                // state.
                switch.toggle()
                listOnClickListener?.invoke()
            } else {
                disabledOnclickListener?.invoke()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled row that is not clickable falls through to the default handling.
        if (!isEnabled && isClickable) {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                disabledOnclickListener?.invoke()
            }
            // Every event of the gesture is consumed, so the row keeps receiving events up to
            // ACTION_UP.
            return true
        }
        return super.onTouchEvent(event)
    }

    open fun setListOnClickListener(listener: (() -> Unit)?) {
        listOnClickListener = listener
    }

    open fun setDisabledOnclick(listener: (() -> Unit)?) {
        disabledOnclickListener = listener
    }
}
