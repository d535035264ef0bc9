/*
 * Runnable that refreshes the dock bar's card button icon when run.
 */
package com.zallezo.dock

class DockBarDelayedRunnable(
    private val dockBar: DockBarView
) : Runnable {
    override fun run() {
        dockBar.updateCardBtnIcon()
    }
}
