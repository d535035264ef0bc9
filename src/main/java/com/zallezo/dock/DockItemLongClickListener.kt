/*
 * Long-press handler for dock items in the edit dialog. Outside edit mode a long press turns edit
 * mode on, and inside it the press starts dragging the item's layout.
 */
package com.zallezo.dock

import android.view.View
import android.widget.RelativeLayout
import com.zallezo.dock.model.DockItem

class DockItemLongClickListener(
    private val dialog: DockEditDialog,
    private val layout: RelativeLayout,
    private val item: DockItem,
    private val mode: Int,
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        // Both mode values behave the same way.
        return when (mode) {
            0 -> {
                // In edit mode the press counts as consumed only if startDrag returns true, while
                // the toggle branch always consumes it.
                if (dialog.editMode) {
                    dialog.startDrag(layout, item)
                } else {
                    dialog.toggleEditMode()
                    true
                }
            }

            else -> {
                if (dialog.editMode) {
                    dialog.startDrag(layout, item)
                } else {
                    dialog.toggleEditMode()
                    true
                }
            }
        }
    }
}
