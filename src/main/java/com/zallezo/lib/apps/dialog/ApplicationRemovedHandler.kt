/*
 * Runs after an application item is removed. It refreshes the application section title and, when
 * exactly one application remains, scrolls toward that item's type after a pause.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ApplicationRemovedHandler(
    private val dialog: EditAppDialog
) : (AppMetaData) -> Unit {

    override fun invoke(metaData: AppMetaData) {
        dialog.updateSectionTitle(AppType.APPLICATION)
        // The scroll is scheduled only when appsList holds exactly one entry at this point.
        if (dialog.appsList.size == 1) {
            dialog.launch {
                // The 400 ms wait suspends inside the dialog's coroutine scope, so the caller is
                // not blocked.
                delay(400)
                dialog.scrollHelper.smoothScrollToAppTypeIfNeed(metaData.appType)
            }
        }
    }
}
