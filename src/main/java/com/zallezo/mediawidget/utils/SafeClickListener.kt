/*
 * Filters out repeated clicks before calling action, using one of three schemes picked by mode.
 * Mode 0 keeps the last accepted time in a tag on the view and requires more than 500 ms to pass.
 * Mode 1 keeps shared state in ViewClickDelay, so every listener in this mode uses one last-view
 * and last-time pair. Any other mode reads both the last time and the required interval from two
 * tags on the view.
 */
package com.zallezo.mediawidget.utils

import android.view.View
import com.zallezo.mediawidget.base.R
import com.zallezo.scenarioengine.service.launcher_card.utils.ViewClickDelay

class SafeClickListener(
    val mode: Int,
    val view: View,
    val action: (View) -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - getClickTriggerTime(view) > 500) {
                    view.setTag(R.id.clickTrigger, currentTime)
                    // Mode 0 passes the clicked view v to action; the other modes pass the
                    // constructor's view.
                    action(v!!)
                } else {
                    LogHelper.printLog(2, v.toString() + " click to fast in:" + (currentTime - getClickTriggerTime(view)) + "ms", "ClickUtils")
                }
            }
            1 -> {
                // A click on a different view than the last one recorded always fires at once and
                // restarts the shared timer. Only repeat clicks on the same view are checked
                // against MIN_CLICK_DELAY_TIME.
                if (view.hashCode() != ViewClickDelay.clickCount) {
                    ViewClickDelay.clickCount = view.hashCode()
                    ViewClickDelay.lastClickTime = System.currentTimeMillis()
                    action(view)
                } else {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - ViewClickDelay.lastClickTime > ViewClickDelay.MIN_CLICK_DELAY_TIME) {
                        ViewClickDelay.lastClickTime = currentTime
                        action(view)
                    }
                }
            }
            else -> {
                val currentTime = System.currentTimeMillis()
                val triggerLastTimeKey = com.zallezo.zui_common.R.id.triggerLastTimeKey
                val lastTime = if (view.getTag(triggerLastTimeKey) != null) view.getTag(triggerLastTimeKey) as Long else 0L
                val triggerDelayKey = com.zallezo.zui_common.R.id.triggerDelayKey
                // With no delay tag the interval is -1, so the check below is false for any clock
                // that has not gone back, and every click fires.
                val intervalTime = if (view.getTag(triggerDelayKey) != null) view.getTag(triggerDelayKey) as Long else -1L
                // For example, with interval 300 and last time 1000, a click at 1200 gives 200 <
                // 300 and is dropped. A click at 1400 gives 400, fires, and stores 1400.
                val isTriggered = if (currentTime - lastTime < intervalTime) {
                    val lastClickTime = if (view.getTag(triggerLastTimeKey) != null) view.getTag(triggerLastTimeKey) as Long else 0L
                    // Within the delay a click only passes if the clock went back
                    if (currentTime >= lastClickTime) {
                        false
                    } else {
                        view.setTag(triggerLastTimeKey, currentTime)
                        true
                    }
                } else {
                    view.setTag(triggerLastTimeKey, currentTime)
                    true
                }
                if (isTriggered) {
                    action(view)
                }
            }
        }
    }
}
