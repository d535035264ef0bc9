package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData

/**
 * Apps list provider used while setting up the view.
 */
internal class InitAppsListProvider(
    private val dialog: EditAppDialog,
) : () -> List<AppMetaData> {
    /**
     * Returns the same appsList as AppsListProvider, read on every call.
     */
    override fun invoke(): List<AppMetaData> = dialog.appsList
}
