/*
 * Listens to window-inset animations with DISPATCH_MODE_STOP, so children of the view it is set on
 * get no dispatch of them. On each progress step it reads the IME and navigation-bar insets,
 * checks them, and passes the insets on unchanged.
 */
package com.zallezo.dialog.extention

import android.view.WindowInsets
import android.view.WindowInsetsAnimation

import androidx.core.view.ViewFrameworkCalls

class KeyBordHeightChangeCallback protected constructor() :
    WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
    override fun onProgress(
        insets: WindowInsets,
        animations: List<WindowInsetsAnimation>
    ): WindowInsets {
        com.google.android.material.textfield.NullChecksAndWindowFlags.requireNonNullResult(ViewFrameworkCalls.imeInsets(insets))
        com.google.android.material.textfield.NullChecksAndWindowFlags.requireNonNullResult(ViewFrameworkCalls.navigationBarsInsets(insets))
        return insets
    }
}
