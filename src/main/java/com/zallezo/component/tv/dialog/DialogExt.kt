/*
 * An extension for API 30 and above that puts an insets animation callback on the window's decor
 * view. On each animation frame it reads the IME and navigation bar insets, passes each through
 * requireNonNullResult, and hands the insets back unchanged.
 */
package com.zallezo.component.tv.dialog

import android.os.Build
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi
import androidx.core.view.ViewFrameworkCalls

@RequiresApi(Build.VERSION_CODES.R)
fun Window.addKeyBordHeightChangeCallBack() {
    // DISPATCH_MODE_STOP stops the animation callbacks from being dispatched on to the decor
    // view's children.
    val cb = object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
        override fun onProgress(
            insets: WindowInsets,
            animations: MutableList<WindowInsetsAnimation>
        ): WindowInsets {
            com.google.android.material.textfield.NullChecksAndWindowFlags.requireNonNullResult(ViewFrameworkCalls.imeInsets(insets))
            com.google.android.material.textfield.NullChecksAndWindowFlags.requireNonNullResult(ViewFrameworkCalls.navigationBarsInsets(insets))
            return insets
        }
    }
    // The decor view holds one such callback, so this replaces any callback set earlier.
    decorView.setWindowInsetsAnimationCallback(cb)
}
