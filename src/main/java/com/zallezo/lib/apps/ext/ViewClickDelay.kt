/*
 * A singleton holding the last click time, a fixed 500 ms interval and a click counter, so every
 * caller reads and writes the same values.
 */
package com.zallezo.lib.apps.ext

object ViewClickDelay {
    /**
     * 上次点击时间
     */
    var lastClickTime: Long = 0

    /**
     * 点击间隔时间
     */
    const val clickDelay = 500L

    /**
     * 点击次数
     */
    var clickCount = 0
}
