/*
 * Removes the card at its captured position, just as RemoveCardAction does.
 */
package com.zallezo.lib.apps.dialog

internal class RemoveCardButtonAction(
    private val dialog: EditAppDialog,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.removeFromCard(position)
    }
}
