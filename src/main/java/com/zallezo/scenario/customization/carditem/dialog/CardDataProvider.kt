/*
 * Hands the card adapter dialog.cardData itself, reading the property on every call, so changes to
 * that list show directly.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData

class CardDataProvider(private val dialog: EditCustomizeScenarioDialog) : () -> MutableList<CustomizeScenarioMetaData> {
    override fun invoke(): MutableList<CustomizeScenarioMetaData> = dialog.cardData
}
