/*
 * Detaches the dialog's two observers from the scenario manager, saves the current cardData
 * through it, then dismisses the dialog.
 */
package com.zallezo.scenario.customization.carditem.dialog

internal class CloseAction(
    private val dialog: EditCustomizeScenarioDialog
) : () -> Unit {

    override fun invoke() {
        dialog.scenarioManager.editScenariosData.removeObserver(dialog.selectionObserver)
        dialog.scenarioManager.cardItemsData.removeObserver(dialog.metaDataObserver)
        dialog.scenarioManager.saveCardScenarios(dialog.cardData)
        dialog.dismiss()
    }

}
