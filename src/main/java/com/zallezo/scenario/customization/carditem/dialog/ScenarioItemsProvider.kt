/*
 * Gives the pool adapter the exact list passed in, not a copy, so edits to that list are what the
 * adapter sees.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData

class ScenarioItemsProvider(private val items: MutableList<CustomizeScenarioMetaData>) :
    () -> MutableList<CustomizeScenarioMetaData> {
    override fun invoke(): MutableList<CustomizeScenarioMetaData> = items
}
//数据源注入
