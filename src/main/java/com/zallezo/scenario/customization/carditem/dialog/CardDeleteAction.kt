/*
 * Delete-button action for one card. Unless the dialog is dismissing, it looks up the card's
 * current index in cardData and calls removeFromCard at that index.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData

class CardDeleteAction(private val dialog: EditCustomizeScenarioDialog, data: CustomizeScenarioMetaData) :
    () -> Unit {

    private val data: CustomizeScenarioMetaData = data

    override fun invoke() {
        if (!dialog.dismissing) {
            dialog.removeFromCard(dialog.cardData.indexOf(data), false)
        }
    }
}
