/*
 * Reports a CHANGE action at the replaced item's index to collectors.
 */
package com.zallezo.appcore.viewmodel

import com.zallezo.appcore.bean.Actions
import com.zallezo.appcore.bean.ItemAction

suspend fun AppsRepo.emitReplaced(index: Int) {
    actionFlow.emit(ItemAction(Actions.CHANGE, index))
}
