/*
 * When a dialog is dismissed, clears the card view's editDialog reference and sets dialogShowing
 * back to false.
 */
package com.zallezo.scenario.customization.carditem.view

import android.content.DialogInterface

class DialogDismissListener(private val cardView: CustomizeScenarioCardView) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        with(cardView) {
            editDialog = null
            dialogShowing = false
        }
    }
}
