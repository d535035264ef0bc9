/*
 * Wires up the card list adapter. When applied to a BaseBindingAdapter, it installs the four card
 * strategies, each built on the same dialog, so the items, the count and the binder all work from
 * dialog.cardData.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.BaseBindingAdapter

class CardAdapterConfig(private val dialog: EditCustomizeScenarioDialog) :
    (BaseBindingAdapter<CustomizeScenarioMetaData>) -> Unit {
    override fun invoke(adapter: BaseBindingAdapter<CustomizeScenarioMetaData>) {
        adapter.bindingCreator = CardBindingFactory(dialog)
        adapter.itemsProvider = CardDataProvider(dialog)
        adapter.itemCountProvider = CardCountProvider(dialog)
        adapter.binder = CardBinder(dialog)
    }
}
