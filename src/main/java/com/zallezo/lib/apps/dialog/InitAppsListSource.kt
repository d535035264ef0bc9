package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData

/**
 * Apps list source used while setting up the view.
 */
internal class InitAppsListSource(
    private val dialog: EditAppDialog,
) : () -> List<AppMetaData> {
    /**
     * Returns the same appsList as InitAppsListProvider, read on every call.
     */
    override fun invoke(): List<AppMetaData> = dialog.appsList
}
