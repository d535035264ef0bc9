/*
 * Clears DockFunctionManager's shared editDialogShowing flag and editDialog reference whenever the
 * dialog is dismissed, for any reason.
 */
package com.zallezo.dock.model

import android.content.DialogInterface

/**
 * Set on the edit dialog when it opens: once it is gone the edit button may open a new one.
 */
class DockDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        DockFunctionManager.editDialogShowing = false
        DockFunctionManager.editDialog = null
    }
}
