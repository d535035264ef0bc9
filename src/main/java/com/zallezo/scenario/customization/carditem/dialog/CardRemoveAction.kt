/*
 * Card-body click action. The index is looked up at click time rather than bind time, so shifted
 * positions are accounted for; an item no longer present gives -1.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData

class CardRemoveAction(private val dialog: EditCustomizeScenarioDialog, private val data: CustomizeScenarioMetaData) :
    () -> Unit {
    override fun invoke() {
        if (!dialog.dismissing) {
            dialog.removeFromCard(dialog.cardData.indexOf(data), false)
        }
    }
}
