/*
 * Tells the pool adapter which positions are disabled, reading the shared items list at call time.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData

class ScenarioEnabledFilter(
    private val items: MutableList<CustomizeScenarioMetaData>
) : (Int) -> Boolean {
    /**
     * 处理禁用项
     * @return 是否判定为disabled
     */
    override fun invoke(position: Int): Boolean {
        val data = items.getOrNull(position)
        // Out-of-range positions count as disabled: position 7 of 5 items returns true.
        return !(data != null && data.enabled)
    }
}
