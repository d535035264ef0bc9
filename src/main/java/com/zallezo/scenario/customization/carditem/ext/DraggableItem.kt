package com.zallezo.scenario.customization.carditem.ext

/**
 * State flags that PoolDragCallback sets and reads over one drag.
 */
interface DraggableItem {
    fun isDropped(): Boolean
    fun setDropped(dropped: Boolean)

    fun isMoving(): Boolean
    fun setMoving(moving: Boolean)

    fun setDragging(dragging: Boolean)

    fun setParentId(parentId: Int)
    val parentId: Int
}
