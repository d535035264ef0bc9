/*
 * Contract for list items that can show dragging and droppable states.
 */
package com.zallezo.appcore.mode

interface DraggableItem {
    fun setDragging(dragging: Boolean)
    fun setDroppable(dropable: Boolean)
}
