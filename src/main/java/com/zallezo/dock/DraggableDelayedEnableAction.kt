/*
 * Callback that, when invoked, launches a main-thread coroutine in the dialog's scope to re-enable
 * item animations.
 */
package com.zallezo.dock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DraggableDelayedEnableAction(private val dialog: DockEditDialog) : () -> Unit {
    override fun invoke() {
        dialog.scope.launch(Dispatchers.Main) {
            // The 100 ms pause comes before animations are switched back on.
            delay(100)
            dialog.setItemAnimations(true)
        }
    }
}
