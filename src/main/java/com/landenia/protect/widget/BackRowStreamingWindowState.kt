/*
 * Sets the two back-row toggle buttons on a WidgetCardView to one opened or closed state and
 * stamps the card's lastUpdateTime. The buttons are looked up once by id, stored in the card's
 * fields, and reused on later calls. It does not change isBackRowStreamingWindowOpen, so callers
 * set that flag themselves before calling.
 */
package com.landenia.protect.widget

import com.zallezo.component.button.ZallezoToggleButton

/**
 * 内部状态切换
 */
internal fun WidgetCardView.applyBackRowStreamingWindowState(isOpened: Boolean) {
    LogHelper.d("CardView---initBackRowStreamingWindowState---abc flag = $isOpened b = $isOpened")
    LogHelper.d("CardView---initBackRowStreamingWindowState---abc see_back_row is null --->${see_back_row == null}---see_back_row_view_pager is null --->${see_back_row_view_pager == null}")
    // A lookup that finds nothing leaves the field null, and the apply block below then skips that
    // button.
    if (see_back_row == null) {
        see_back_row = findViewById<ZallezoToggleButton>(R.id.layout_see_back_row)
        LogHelper.d("CardView---initBackRowStreamingWindowState---初始化see_back_row ${see_back_row}")
    }
    if (see_back_row_view_pager == null) {
        see_back_row_view_pager = findViewById<ZallezoToggleButton>(R.id.layout_see_back_row_view_pager)
        LogHelper.d("CardView---initBackRowStreamingWindowState---初始化see_back_row_view_pager $see_back_row_view_pager")
    }
    see_back_row?.apply {
        isChecked = isOpened
        LogHelper.d("CardView---initBackRowStreamingWindowState---msg_layout_see_back_row post $isOpened")
        LogHelper.d("CardView---initBackRowStreamingWindowState---执行状态值切换---isBackRowStreamingWindowOpen ---> ${isBackRowStreamingWindowOpen} " +
            "--- layout_see_back_row.isChecked = ${isChecked}"
        )
    }
    // Both buttons get the same value, so the single layout and the view pager layout agree.
    see_back_row_view_pager?.apply {
        isChecked = isOpened
        LogHelper.d("CardView---initBackRowStreamingWindowState---msg_layout_see_back_row_view_pager post $isOpened")
        LogHelper.d("CardView---initBackRowStreamingWindowState---执行状态值切换---isBackRowStreamingWindowOpen ---> ${isBackRowStreamingWindowOpen} " +
            "--- layout_see_back_row.isChecked = ${isChecked}"
        )
    }
    // The timestamp is written even when neither button was found.
    lastUpdateTime = System.currentTimeMillis()
    LogHelper.d("CardView---initBackRowStreamingWindowState---isBackRowStreamingWindowOpen ---> ${isBackRowStreamingWindowOpen}")
}
