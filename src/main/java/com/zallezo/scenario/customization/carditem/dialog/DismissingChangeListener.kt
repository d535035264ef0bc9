/*
 * Copies each reported Boolean into the dialog's dismissing flag, replacing the previous value.
 */
package com.zallezo.scenario.customization.carditem.dialog

internal class DismissingChangeListener(
    private val dialog: EditCustomizeScenarioDialog
) : (Boolean) -> Unit {

    override fun invoke(data: Boolean) {
        dialog.dismissing = data
    }

}
