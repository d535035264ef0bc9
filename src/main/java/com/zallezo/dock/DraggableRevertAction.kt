/*
 * Callback that hands a dragged item to the drag listener's revert method.
 */
package com.zallezo.dock

import com.zallezo.dock.model.DockDragListener
import com.zallezo.dock.model.DockItem

internal class DraggableRevertAction(private val listener: DockDragListener) : (DockItem) -> Unit{
    override fun invoke(item: DockItem) {
        listener.revert(item)
    }
}
