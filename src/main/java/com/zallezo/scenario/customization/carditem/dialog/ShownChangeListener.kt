/*
 * Copies each reported Boolean into the dialog's shown flag.
 */
package com.zallezo.scenario.customization.carditem.dialog

internal class ShownChangeListener(
    private val dialog: EditCustomizeScenarioDialog
) : (Boolean) -> Unit {

    override fun invoke(data: Boolean) {
        dialog.shown = data
    }

}
