/*
 * Attaches to a focusable view through the base listener's onFocusStateChanged hook; neither focus
 * branch takes any action.
 */
package com.zallezo.component.tv.slider

import android.view.View
import com.zallezo.component.tv.ZallezoTVOnFocusChangeListener

class ProgressBarFocusListener : ZallezoTVOnFocusChangeListener() {
    override fun onFocusStateChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
        } else {
        }
    }
}
