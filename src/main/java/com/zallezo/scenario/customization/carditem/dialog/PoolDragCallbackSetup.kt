/*
 * Wires the pool's drag callback to four handlers sharing the dialog: enter, exit, drop and end.
 * The drop and end handlers also receive the callback itself, because they look up the dragged
 * item's row through its indexOfItem.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.PoolDragCallback

/**
 * 用于设置卡片池拖拽回调的类
 */
internal class PoolDragCallbackSetup(
    private val dialog: EditCustomizeScenarioDialog
) : (PoolDragCallback<CustomizeScenarioMetaData>) -> Unit {

    override fun invoke(poolCallback: PoolDragCallback<CustomizeScenarioMetaData>) {
        poolCallback.enterListener = PoolEnterHandler(dialog)
        poolCallback.exitListener = PoolExitHandler(dialog)
        poolCallback.dropListener = PoolDropHandler(dialog, poolCallback)
        poolCallback.endListener = PoolEndHandler(dialog, poolCallback)
    }

}
