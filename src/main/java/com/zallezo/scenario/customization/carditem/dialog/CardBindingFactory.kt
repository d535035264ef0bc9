/*
 * Creates every card row from the same layout through the dialog's inflater. It ignores both
 * parent and viewType, so each row is inflated without a parent and is not attached.
 */
package com.zallezo.scenario.customization.carditem.dialog

import android.view.ViewGroup
import com.zallezo.scenario.customization.carditem.databinding.EditCustomizeScenariocardItemBinding

class CardBindingFactory(private val dialog: EditCustomizeScenarioDialog) :
    (ViewGroup, Int) -> EditCustomizeScenariocardItemBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): EditCustomizeScenariocardItemBinding =
        EditCustomizeScenariocardItemBinding.inflate(dialog.layoutInflater)
}
