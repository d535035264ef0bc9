/*
 * Reads CustomizeScenarioManager.instance on every call and returns it.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.CustomizeScenarioManager

internal object ScenarioManagerProvider : () -> CustomizeScenarioManager {

    override fun invoke(): CustomizeScenarioManager {
        return CustomizeScenarioManager.instance
    }

}
