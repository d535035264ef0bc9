package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

internal class ZallezoLabSectionHandler(
    private val dialog: EditAppDialog
) : (Int, AppMetaData) -> Unit {

    override fun invoke(
        index: Int,
        unusedData: AppMetaData
    ) {
        // Refreshes the ZALLEZO_LAB title whatever index or item is given.
        dialog.updateSectionTitle(AppType.ZALLEZO_LAB)
    }
}
