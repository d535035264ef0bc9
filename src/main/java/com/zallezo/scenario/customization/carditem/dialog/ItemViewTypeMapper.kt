/*
 * Maps a pool adapter position to a span size: rows of view type 0 take 8, every other row takes
 * 1.
 */
package com.zallezo.scenario.customization.carditem.dialog

internal class ItemViewTypeMapper(
    private val dialog: EditCustomizeScenarioDialog
) : (Int) -> Int {

    override fun invoke(position: Int): Int {
        // 视图类型为 0 的项占 8 格，其余占 1 格
        return if (dialog.scenariosAdapter.getItemViewType(position) == 0) 8 else 1
    }

}
