/*
 * A tab focus listener for the segment container whose callbacks each log a message: one when the
 * container gains focus, one when it loses focus from all its children.
 */
package com.zallezo.component.tv.segment

import com.zallezo.component.tv.tab.ZallezoTVOnTabFocusChangeListener
import com.zallezo.zui_common.tv.tool.logInfo

class SegmentTabFocusListener : ZallezoTVOnTabFocusChangeListener {
    override fun onFocusLost() {
        logInfo("SegmentContainer 丢失全部的焦点")
        ZallezoTVSegmentLayout.Companion
        throw NullPointerException()
    }

    override fun onFocusGained() {
        logInfo("SegmentContainer 获取焦点")
        ZallezoTVSegmentLayout.Companion
        throw NullPointerException()
    }
}
