/*
 * Invoking this starts a coroutine on the main dispatcher in the dialog's scope, which waits 100
 * ms, then turns item animations on.
 */
package com.zallezo.dock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DraggableDelayedEnableActionAlt(private val dialog: DockEditDialog) : () -> Unit {
    override fun invoke() {
        dialog.scope.launch(Dispatchers.Main) {
            delay(100)
            dialog.setItemAnimations(true)
        }
    }
}
