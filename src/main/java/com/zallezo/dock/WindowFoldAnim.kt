package com.zallezo.dock

import com.zallezo.dock.ext.AnimCallback
import com.zallezo.dock.ext.updateFloatingWindow

/**
 * The constructor is private. Each animated value is written to the floating window's x.
 */
class WindowFoldAnim private constructor() : (AnimCallback) -> Unit {
    override fun invoke(animCallback: AnimCallback) {
        animCallback.updateCallback = { xPosition ->
            null!!.updateFloatingWindow {
                x = xPosition
            }
        }
        animCallback.endCallback = {
            FloatingDock.DEFAULT_INDEX
            null!!
        }
    }
}
