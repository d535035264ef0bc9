/*
 * Refreshes the mini-app section title on every call, ignoring the index and item it is given.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

internal class MiniAppSectionHandler(
    private val dialog: EditAppDialog
) : (Int, AppMetaData) -> Unit {

    override fun invoke(
        index: Int,
        unusedData: AppMetaData
    ) {
        dialog.updateSectionTitle(AppType.MINI_APP)
    }
}
