package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.ext.RecyclerDragCallback

class SetDragCallbackLambda(private val dialog: EditCustomizeScenarioDialog) :
    (RecyclerDragCallback) -> Unit {
    /**
     * Exit, drop and end listeners also receive the callback itself; the enter listener needs only
     * the dialog.
     */
    override fun invoke(callback: RecyclerDragCallback) {
        callback.onEnterListener = SetDraggableEnterListener(dialog)
        callback.onExitListener = SetDraggableExitListener(dialog, callback)
        callback.onDropListener = SetDraggableDropListener(dialog, callback)
        callback.onEndListener = SetDraggableEndListener(dialog, callback)
    }
}
