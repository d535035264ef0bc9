/*
 * Callback forwarding the given item to the drag listener's revert method, unchanged.
 */
package com.zallezo.dock

import com.zallezo.dock.model.DockDragListener
import com.zallezo.dock.model.DockItem

internal class DraggableRevertOutsideAction(private val listener: DockDragListener) : (DockItem) -> Unit {
    override fun invoke(it: DockItem) {
        listener.revert(it)
    }
}
