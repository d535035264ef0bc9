/*
 * Closes the dialog when invoked, so it can serve as a plain callback.
 */
package com.zallezo.lib.apps.dialog

class DismissAction(private val dialog: EditAppDialog) : (() -> Unit) {

    override fun invoke() {
        dialog.dismiss()
    }
}
