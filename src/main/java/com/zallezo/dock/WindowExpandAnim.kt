/*
 * Fills an AnimCallback for the expand animation: each update value becomes the floating window's
 * x, and the end marks the dock expanded.
 */
package com.zallezo.dock

import com.zallezo.dock.ext.AnimCallback
import com.zallezo.dock.ext.updateFloatingWindow

class WindowExpandAnim(private val dock: FloatingDock) : (AnimCallback) -> Unit {

    override fun invoke(animCallback: AnimCallback) {
        animCallback.updateCallback = { xPosition ->
            dock.updateFloatingWindow {
                x = xPosition
            }
        }
        // Set only once the animation finishes, not when it starts.
        animCallback.endCallback = {
            dock.isExpanded = true
        }
    }
}
