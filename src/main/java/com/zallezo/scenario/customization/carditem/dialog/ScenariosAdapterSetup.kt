/*
 * Fills the five hooks of the given adapter from one items list: view type, item lookup and item
 * count read that list, ScenarioBindingFactory gets the dialog, and ScenarioBinder gets the list,
 * the adapter and the dialog.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.BaseBindingAdapter

/**
 * 配置场景适配器，设置视图类型提供者、绑定器、数据源和数据绑定
 */
internal class ScenariosAdapterSetup(
    private val dialog: EditCustomizeScenarioDialog,
    private val items: ArrayList<CustomizeScenarioMetaData>
) : (BaseBindingAdapter<CustomizeScenarioMetaData>) -> Unit {

    override fun invoke(adapter: BaseBindingAdapter<CustomizeScenarioMetaData>) {
        // 设置视图类型提供者
        adapter.viewTypeProvider = ScenariosViewTypeProvider(items)
        // 设置绑定器
        adapter.bindingCreator = ScenarioBindingFactory(dialog)
        // 设置条目提供者
        adapter.itemsProvider = ScenarioItemsProvider(items)
        // 设置数据源
        adapter.itemCountProvider = ScenarioCountProvider(items)
        // 设置数据绑定
        adapter.binder = ScenarioBinder(items, adapter, dialog)
    }

}
