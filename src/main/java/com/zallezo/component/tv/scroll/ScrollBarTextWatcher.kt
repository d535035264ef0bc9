/*
 * A TextWatcher whose before-edit and mid-edit callbacks are empty; only afterTextChanged, which
 * runs once an edit is applied, has a body.
 */
package com.zallezo.component.tv.scroll

import android.text.Editable
import android.text.TextWatcher

class ScrollBarTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        ZallezoTVScrollBar.Companion
        throw NullPointerException()
    }
}
