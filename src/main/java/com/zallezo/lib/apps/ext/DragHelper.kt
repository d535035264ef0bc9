/*
 * Creates a RecyclerDragCallback over this RecyclerView, the shadow view and the backing data,
 * installs it as the drag listener, and returns it to the caller.
 */
package com.zallezo.lib.apps.ext

import androidx.recyclerview.widget.RecyclerView
import com.zallezo.appcore.mode.DraggableItem
import com.zallezo.lib.apps.view.DragShadowView

fun <T : DraggableItem> RecyclerView.attachDragCallback(shadowView: DragShadowView, data: ArrayList<T>, maxCount: Int = 0, startIndex: Boolean = false): RecyclerDragCallback<T> {
    return RecyclerDragCallback(this, shadowView, data, maxCount, startIndex).also {
        setOnDragListener(it)
    }
}
