/*
 * Dismisses the dialog without saving cardData or removing observers.
 */
package com.zallezo.scenario.customization.carditem.dialog

internal class DismissAction(
    private val dialog: EditCustomizeScenarioDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }

}
