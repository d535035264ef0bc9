/*
 * Keeps global mutable click-timing state shared by every caller in the process.
 */
package com.zallezo.scenarioengine.service.launcher_card.utils

internal object ViewClickDelay {
    /**
     * 两次点击按钮之间的点击间隔不能少于500毫秒
     */
    val MIN_CLICK_DELAY_TIME: Long = 500L

    var lastClickTime: Long = 0

    var clickCount = 0
}
