/*
 * Hands out the dialog's poolData on each call, so callers read whatever list the dialog holds at
 * that moment.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData

internal class PoolDataProvider(
    private val dialog: EditCustomizeScenarioDialog
) : () -> ArrayList<CustomizeScenarioMetaData> {

    override fun invoke(): ArrayList<CustomizeScenarioMetaData> = dialog.poolData

}
