/*
 * Waits delayMillis, truncated to whole milliseconds, then logs a timeout and destroys the dialog
 * at once.
 */
package com.zallezo.dock

/* window-close safety check */
internal suspend fun dismissAfterTimeout(dialog: DockEditDialog, delayMillis: Float) {
    kotlinx.coroutines.delay(delayMillis.toLong())
    dialog.logDebug("window close animation end callback timeout, close dialog at once")
    dialog.destroy()
}
