/*
 * Drag state flags that an item exposes for PoolDragCallback to update.
 */
package com.zallezo.scenario.customization.carditem.ext

interface DraggableItem {
    var isDropped: Boolean

    var isMoving: Boolean

    fun setDragging(dragging: Boolean)

    var parentId: Int
}
