package com.zallezo.dock

import android.view.View

/** 添加到 dock 时短暂显示 view (addToDock 内的协程 lambda). */
internal suspend fun flashView(view: View) {
    view.visibility = View.VISIBLE
    // Visible for 650 ms; if cancelled during the delay, it stays visible.
    kotlinx.coroutines.delay(650)
    view.visibility = View.GONE
}
