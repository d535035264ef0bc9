/*
 * Reports the pool list's current size on each call, with no cap, unlike the four-card limit in
 * CardCountProvider.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData

class ScenarioCountProvider(
    private val items: MutableList<CustomizeScenarioMetaData>
) : () -> Int {
    override fun invoke(): Int {
        return items.size
    }
}
//动态项数计算
