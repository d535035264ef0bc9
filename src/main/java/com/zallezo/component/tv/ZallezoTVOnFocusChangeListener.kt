/*
 * Abstract View.OnFocusChangeListener that forwards each focus change to onFocusStateChanged,
 * which subclasses implement.
 */
package com.zallezo.component.tv

import android.view.View

abstract class ZallezoTVOnFocusChangeListener : View.OnFocusChangeListener {

    abstract fun onFocusStateChanged(view: View,hasFocus: Boolean)

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        onFocusStateChanged(v, hasFocus)
    }
}
