/*
 * Callback that switches the dialog's item animations off at once.
 */
package com.zallezo.dock

internal class DraggableDisableAction(private val dialog: DockEditDialog) : () -> Unit {
    override fun invoke() {
        dialog.setItemAnimations(false)
    }
}
