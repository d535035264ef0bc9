package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData

internal class CardDataProvider(
    private val dialog: EditCustomizeScenarioDialog
) : () -> ArrayList<CustomizeScenarioMetaData> {

    /**
     * Reads dialog.cardData on every call instead of capturing it once.
     */
    override fun invoke(): ArrayList<CustomizeScenarioMetaData> = dialog.cardData

}
