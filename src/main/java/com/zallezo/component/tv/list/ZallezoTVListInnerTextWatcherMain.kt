/*
 * Calls ZallezoTVList.postAction for the list after every edit of the main text, so the list
 * queues its runnable again. The before-change and during-change callbacks do nothing.
 */
package com.zallezo.component.tv.list

import android.text.Editable
import android.text.TextWatcher
import com.zallezo.zui_common.tv.tool.logInfo

class ZallezoTVListInnerTextWatcherMain(private val list: ZallezoTVList) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        logInfo("main")
        ZallezoTVList.postAction(list)
    }
}
