package com.zallezo.component.tv.list

import android.view.View
import com.zallezo.component.tv.ZallezoTVOnFocusChangeListener

/**
 * Focus changes are ignored. Its type passes the ZallezoTVOnFocusChangeListener check in
 * setOnFocusChangeListener.
 */
class ZallezoTVListInnerInitListener : ZallezoTVOnFocusChangeListener() {

    override fun onFocusStateChanged(v: View, hasFocus: Boolean) {

    }

}
