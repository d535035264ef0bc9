/*
 * Add-button action for a pool scenario. While dialog.shown is false, it calls moveToCard with the
 * item's index in poolData, looked up at click time.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData

class ScenarioAddAction(
    private val dialog: EditCustomizeScenarioDialog, private val data: CustomizeScenarioMetaData
) : () -> Unit {
    override fun invoke() {
        if (!dialog.shown) {
            dialog.moveToCard(dialog.poolData.indexOf(data))
        }
    }
}
