/*
 * Reacts to a drag leaving an application drop area. It ignores the dragged item, passes the event
 * to the shared drag callback with true, and then redraws the dialog's group label.
 */
package com.zallezo.lib.apps.dialog

import android.view.DragEvent
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.lib.apps.ext.RecyclerDragCallback

internal class ApplicationDragExitHandler(
    private val callback: RecyclerDragCallback<AppMetaData>,
    private val dialog: EditAppDialog
) : (AppMetaData, DragEvent) -> Unit {

    override fun invoke(
        unusedData: AppMetaData,
        event: DragEvent
    ) {
        dialog.binding.rvCard.let { recyclerView ->
            callback.dragExit(event, true)
            // The label is redrawn after dragExit so it reflects the state the callback leaves
            // behind.
            dialog.binding.groupLabel.invalidate()
        }
    }
}
