/*
 * Runs after a mini-app item is removed. It refreshes the mini-app section title and, when exactly
 * one mini app remains, scrolls toward that item's type after a pause.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MiniAppRemovedHandler(
    private val dialog: EditAppDialog
) : (AppMetaData) -> Unit {

    override fun invoke(metaData: AppMetaData) {
        dialog.updateSectionTitle(AppType.MINI_APP)
        // The scroll is scheduled only when miniList holds exactly one entry at this point.
        if (dialog.miniList.size == 1) {
            dialog.launch {
                // The 400 ms wait suspends inside the dialog's coroutine scope, so the caller is
                // not blocked.
                delay(400)
                dialog.scrollHelper.smoothScrollToAppTypeIfNeed(metaData.appType)
            }
        }
    }
}
