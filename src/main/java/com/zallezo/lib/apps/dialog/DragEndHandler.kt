/*
 * When a drag ends, the dialog fills in its recent apps again; the position and item are ignored.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData

/**
 * 处理拖拽结束时的逻辑
 */
internal class DragEndHandler(private val dialog: EditAppDialog) : (Int, AppMetaData) -> Unit {
    override fun invoke(position: Int, item: AppMetaData) {
        dialog.supplementRecentApps()
    }
}
