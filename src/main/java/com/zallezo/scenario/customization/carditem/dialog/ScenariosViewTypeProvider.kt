/*
 * Serves as a position-to-view-type function that reads the live list on each call; a position
 * outside the list also yields 0, the group-title type.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData

/**
 * View type of a pool row: 0 for a group title (the manager's auto/manual headers carry no scenario
 * code), 1 for a scenario.
 */
internal class ScenariosViewTypeProvider(
    private val items: MutableList<CustomizeScenarioMetaData>
) : (Int) -> Int {
    override fun invoke(position: Int): Int {
        return if (items.getOrNull(position)?.scenarioCode == null) 0 else 1
    }
}
