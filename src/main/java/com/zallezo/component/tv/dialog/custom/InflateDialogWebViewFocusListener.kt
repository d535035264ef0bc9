/*
 * A focus-change listener whose callback ignores every focus change.
 */
package com.zallezo.component.tv.dialog.custom

import android.view.View
import com.zallezo.component.tv.ZallezoTVOnFocusChangeListener

class InflateDialogWebViewFocusListener : ZallezoTVOnFocusChangeListener() {
    override fun onFocusStateChanged(view: View, hasFocus: Boolean) {
    }

}
