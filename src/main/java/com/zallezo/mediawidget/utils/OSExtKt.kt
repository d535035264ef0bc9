package com.zallezo.mediawidget.utils

import android.view.View

/**
 * The click helpers of the media views. Each sets a [SafeClickListener]: mode 0 lets a view's
 * clicks through at most once in 500 ms, mode 1 lets one click through among all views within
 * ViewClickDelay's interval, and mode 2 uses the delay a view keeps under its triggerDelayKey tag.
 */
fun View.setDebouncedClick(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(0, this, action))
}

fun View.bindClick(onClickAction: (View) -> Unit) {
    setOnClickListener(SafeClickListener(0, this, onClickAction))
}

fun View.setOnViewClick(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(0, this, action))
}

fun singleClick(view: View, action: (View) -> Unit) {
    view.setOnClickListener(SafeClickListener(1, view, action))
}

fun View.setClickListener(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(1, this, action))
}

fun View.setThrottledClickListener(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(2, this, action))
}
