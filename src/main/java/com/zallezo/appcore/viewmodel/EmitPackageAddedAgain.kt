/*
 * Emits a CHANGE action for the item at the given index.
 */
package com.zallezo.appcore.viewmodel

import com.zallezo.appcore.bean.Actions
import com.zallezo.appcore.bean.ItemAction

suspend fun AppsRepo.emitPackageAddedAgain(index: Int) {
    actionFlow.emit(ItemAction(Actions.CHANGE, index))
}
