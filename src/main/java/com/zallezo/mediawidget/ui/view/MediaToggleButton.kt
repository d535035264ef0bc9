/*
 * Debounces toggles: a toggle runs only if the delay stored under triggerDelayKey (500 ms here)
 * has passed since the last accepted toggle, whose time is kept under triggerLastTimeKey.
 */
package com.zallezo.mediawidget.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.zui_common.R

class MediaToggleButton(context: Context, attrs: AttributeSet?)
    : ZallezoToggleButton(context, attrs) {
    init {
        setTag(R.id.triggerDelayKey, 500L)
    }
    override fun toggle() {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = (getTag(R.id.triggerLastTimeKey) ?: 0L) as Long
        val delay = currentTime - lastClickTime

        val duration = (getTag(R.id.triggerDelayKey) ?: -1L) as Long
        var interrupt = false
        // Dropped clicks leave the stored time unchanged. With the last accepted click at 1000 ms,
        // a click at 1300 is dropped and one at 1600 toggles. A clock that went backwards also
        // toggles and resets the stored time.
        if (delay < duration){
            val lastTime = (getTag(R.id.triggerLastTimeKey) ?: 0L) as Long
            if (currentTime < lastTime){
                setTag(R.id.triggerLastTimeKey, currentTime)
                interrupt = true
            }
        }else{
            setTag(R.id.triggerLastTimeKey, currentTime)
            interrupt = true
        }
        if (interrupt){
            Log.d("KtvToggleButton","${this.text}toggle>")
            super.toggle()
        }else{
            Log.d("KtvToggleButton","${this.text}点击过快>")
            return
        }
    }
}
