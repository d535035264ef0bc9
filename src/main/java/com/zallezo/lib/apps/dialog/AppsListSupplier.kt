/*
 * Returns the dialog's current apps list, read again on each call.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData

class AppsListSupplier(private val dialog: EditAppDialog) : (() -> List<AppMetaData>) {
    override fun invoke(): List<AppMetaData> = dialog.appsList
}
