/*
 * Body-click action for a pool item, doing what ScenarioAddAction does: while dialog.shown is
 * false, it calls moveToCard with the item's current poolData index.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData

class ScenarioMoveAction(private val dialog: EditCustomizeScenarioDialog, private val data: CustomizeScenarioMetaData) :
    () -> Unit {
    override fun invoke() {
        if (!dialog.shown) {
            dialog.moveToCard(dialog.poolData.indexOf(data))
        }
    }
}
