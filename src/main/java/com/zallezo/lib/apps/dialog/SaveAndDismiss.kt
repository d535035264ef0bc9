/*
 * Launches the app-order save on the dialog, then dismisses at once without waiting for it.
 */
package com.zallezo.lib.apps.dialog

import kotlinx.coroutines.launch

class SaveAndDismiss(private val dialog: EditAppDialog) : (() -> Unit) {

    override fun invoke() {
        dialog.launch {
            saveAppOrderOnIo(dialog)
        }
        dialog.dismiss()
    }
}
