/*
 * Waits 400 ms in the calling coroutine, then asks the dialog's scroll helper to show the item's
 * app type.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import kotlinx.coroutines.delay

/**
 * 延迟 400ms 后滚动到条目应用类型对应的位置
 */
internal suspend fun delayedScrollToItem(dialog: EditAppDialog, data: AppMetaData) {
    delay(400)
    dialog.scrollHelper.smoothScrollToAppTypeIfNeed(data.appType)
}
