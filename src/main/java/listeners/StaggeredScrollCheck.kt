/*
 * Checks, in a Runnable, how far a RecyclerView layout manager has shown its items, using a type
 * code to pick a linear or a staggered-grid check. The code comes from the public constructor that
 * is called: (manager, module) gives 1 and (module, manager) gives 0. run casts the manager to
 * match, so the manager's class and the constructor must agree.
 */
package listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule

class StaggeredScrollCheck private constructor(
    private val type: Int,
    private val manager: RecyclerView.LayoutManager,
    private val module: BaseLoadMoreModule
) : Runnable {
    constructor(
        manager: RecyclerView.LayoutManager,
        baseLoadMoreModule: BaseLoadMoreModule
    ) : this(1, manager, baseLoadMoreModule)

    constructor(
        baseLoadMoreModule: BaseLoadMoreModule,
        manager: RecyclerView.LayoutManager
    ) : this(0, manager, baseLoadMoreModule)

    override fun run() {
        when(type) {
            0 -> {
                val layoutManager = this.manager as LinearLayoutManager
                val findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // Holds when the last completely visible position is the final index: with
                // itemCount 10, position 9 gives 9 + 1 == 10.
                if (findLastCompletelyVisibleItemPosition + 1 == module.a.itemCount) {
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                }
            }
            else -> {
                val staggeredGridLayoutManager = manager as StaggeredGridLayoutManager
                val spanCount: Int = staggeredGridLayoutManager.a
                val lastPositions = IntArray(spanCount)
                staggeredGridLayoutManager.g(lastPositions)
                var maxPosition = -1
                // Takes the largest entry across spans: [4, 7, 5] gives 7, and maxPosition stays
                // -1 if every entry is -1.
                for (index in 0 until spanCount) {
                    val position = lastPositions[index]
                    if (position > maxPosition) {
                        maxPosition = position
                    }
                }
                module.a.itemCount
            }
        }
    }
}
