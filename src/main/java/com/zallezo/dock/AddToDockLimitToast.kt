/*
 * Callable that shows the edit_at_most string as a toast from the dialog's context.
 */
package com.zallezo.dock

import com.zallezo.dock.ext.showToast

internal class AddToDockLimitToast(private val dialog: DockEditDialog) : () -> Unit {
    override fun invoke() {
        dialog.context.showToast(R.string.edit_at_most)
    }
}
