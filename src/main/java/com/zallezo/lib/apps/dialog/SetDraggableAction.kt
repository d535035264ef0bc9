/*
 * Refreshes the lab section title for an app. When the lab list then holds exactly one entry, it
 * waits 400 ms in the owner's coroutine scope before scrolling to that app's type section if
 * needed.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SetDraggableAction(private val owner: EditAppDialog) : (AppMetaData) -> Unit {
    override fun invoke(app: AppMetaData) {
        owner.updateSectionTitle(AppType.ZALLEZO_LAB)
        if (owner.zallezoLabList.size == 1) {
            owner.launch {
                delay(400L)
                owner.scrollHelper.smoothScrollToAppTypeIfNeed(app.appType)
            }
        }
    }
}
