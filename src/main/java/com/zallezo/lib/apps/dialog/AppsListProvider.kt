/*
 * Supplies dialog.appsList, read again from the dialog on every call.
 */
package com.zallezo.lib.apps.dialog

internal class AppsListProvider(
    private val dialog: EditAppDialog,
) : () -> List<com.zallezo.appcore.mode.AppMetaData> {
    override fun invoke(): List<com.zallezo.appcore.mode.AppMetaData> = dialog.appsList
}
