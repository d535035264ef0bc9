/*
 * Fills an AnimCallback for the fold animation; its end marks the dock folded, so a later
 * rightward swipe in FloatingDock.onScroll can expand it again.
 */
package com.zallezo.dock

import com.zallezo.dock.ext.AnimCallback
import com.zallezo.dock.ext.updateFloatingWindow

/**
 * Each animated value is written to the floating window's x.
 */
class WindowFoldAnim(private val dock: FloatingDock) : (AnimCallback) -> Unit {
    override fun invoke(animCallback: AnimCallback) {
        animCallback.updateCallback = { xPosition ->
            dock.updateFloatingWindow {
                x = xPosition
            }
        }
        // Runs from playAnim's end listener after isAnimating has already been cleared.
        animCallback.endCallback = {
            dock.isExpanded = false
        }
    }
}
