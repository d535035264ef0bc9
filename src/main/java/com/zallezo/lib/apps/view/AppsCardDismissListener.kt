/*
 * When the edit dialog is dismissed, the card view's showing flag and its dialog reference are
 * cleared.
 */
package com.zallezo.lib.apps.view

import android.content.DialogInterface

/**
 * Lets the card open its edit dialog again once the open one is gone.
 */
class AppsCardDismissListener(private val cardView: AppsCardView) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // The showing flag and the reference are cleared together, so the card view keeps no
        // reference to a dismissed dialog.
        cardView.editDialogShowing = false
        cardView.editDialog = null
    }
}
