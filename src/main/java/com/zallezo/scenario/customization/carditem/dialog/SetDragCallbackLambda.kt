/*
 * A function object that wires the dialog's four drag handlers onto a RecyclerDragCallback; every
 * handler except the enter one also receives the callback itself.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.RecyclerDragCallback

class SetDragCallbackLambda(private val dialog: EditCustomizeScenarioDialog) :
    (RecyclerDragCallback<CustomizeScenarioMetaData>) -> Unit {
    override fun invoke(callback: RecyclerDragCallback<CustomizeScenarioMetaData>) {
        callback.onEnterListener = CardPoolExitHandler(dialog)
        callback.onExitListener = CardExitHandler(dialog, callback)
        callback.onDropListener = CardDropHandler(dialog, callback)
        callback.onEndListener = CardMoveHandler(dialog, callback)
    }
}
