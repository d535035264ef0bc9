/*
 * Adds the same remote control of a ZallezoTVSwitchButton to a ZallezoTVListText row. Left turns
 * the switch off, right turns it on, and Enter or centre toggles it, but only while the row itself
 * is focused. Keys that do not change the switch fall through to
 * ZallezoTVListText.dispatchKeyEvent.
 */
package com.zallezo.component.tv.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.zallezo.component.tv.selection.ZallezoTVSwitchButton
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVListSwitchText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZallezoTVListText(context, attrs) {

    lateinit var mSwitch: ZallezoTVSwitchButton


    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT
            && event.action == KeyEvent.ACTION_DOWN && isSelfFocused
        ) {
            logInfo("关 switch - ${mSwitch.isChecked}")
            // Left with the switch already off, or right with it already on, is handed to the
            // parent class instead of being consumed. mSwitch must be assigned before any of these
            // keys arrive.
            if (!mSwitch.isChecked) {
                super.dispatchKeyEvent(event)
            } else {
                mSwitch.isChecked = false
                true
            }
        } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN
            && isSelfFocused
        ) {
            logInfo("开 switch - ${mSwitch.isChecked}")
            if (mSwitch.isChecked) {
                super.dispatchKeyEvent(event)
            } else {
                mSwitch.isChecked = true
                true
            }
        } else if ((event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
            && event.action == KeyEvent.ACTION_DOWN && isSelfFocused
        ) {
            logInfo("确认按键 switch - ${mSwitch.isChecked}")
            mSwitch.isChecked = !mSwitch.isChecked
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }


}
