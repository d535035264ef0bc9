/*
 * Holds drag flags shared by all DockDragListener instances, and a factory that builds a listener
 * and registers it on its RecyclerView.
 */
@file:JvmName("DockDragListenerKt")

package com.zallezo.dock.model

import androidx.recyclerview.widget.RecyclerView
import com.zallezo.dock.ext.BaseDataAdapter
import com.zallezo.dock.widgets.DragShadowView

/**
 * Set on drop and cleared on drag start; drag end reads it to skip restoring.
 */
internal var isDropped = false

internal var lastEnterView: String? = null

fun create(
    recyclerView: RecyclerView,
    adapter: BaseDataAdapter<*, DockItem>,
    shadowView: DragShadowView,
    isBigCard: Boolean
): DockDragListener {
    val dragListener = DockDragListener(recyclerView, adapter, shadowView, isBigCard)
    recyclerView.setOnDragListener(dragListener)
    return dragListener
}
