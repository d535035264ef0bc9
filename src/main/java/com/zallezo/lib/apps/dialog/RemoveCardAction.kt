/*
 * Removes the card at the position fixed when this action was created.
 */
package com.zallezo.lib.apps.dialog

internal class RemoveCardAction(
    private val dialog: EditAppDialog,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.removeFromCard(position)
    }
}
