/*
 * Touch-helper callback that allows dragging in all four directions and turns swiping off with 0
 * flags. onMove only reports whether the two holders sit at different adapter positions; it
 * reorders no data itself.
 */
package com.zallezo.scenario.customization.carditem.ext

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class MoveHelperCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        holder: RecyclerView.ViewHolder,
    ): Int = makeMovementFlags(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
        0
    )

    override fun onMove(
        recyclerView: RecyclerView,
        holder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val from = holder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Returning true tells ItemTouchHelper the move counts, even though no list entries change
        // here.
        return from != to
    }

    override fun onSwiped(
        holder: RecyclerView.ViewHolder,
        direction: Int,
    ) {
    }
}
