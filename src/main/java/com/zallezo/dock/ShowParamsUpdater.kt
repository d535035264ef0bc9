/*
 * Places a window at the start edge, vertically centred, by overwriting the gravity of the given
 * WindowManager.LayoutParams.
 */
package com.zallezo.dock

import android.view.Gravity
import android.view.WindowManager

object ShowParamsUpdater : (WindowManager.LayoutParams) -> Unit {

    override fun invoke(layoutParams: WindowManager.LayoutParams) {
        layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }
}
