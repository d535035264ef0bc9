/*
 * Runs saveAppOrder on the IO dispatcher and suspends the caller until it finishes.
 */
package com.zallezo.lib.apps.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程保存应用排序信息
 */
internal suspend fun saveAppOrderOnIo(dialog: EditAppDialog) {
    withContext(Dispatchers.IO) {
        saveAppOrder(dialog)
    }
}
