/*
 * Tells collectors the item at this index changed, via a CHANGE action.
 */
package com.zallezo.appcore.viewmodel

import com.zallezo.appcore.bean.Actions
import com.zallezo.appcore.bean.ItemAction

suspend fun AppsRepo.emitPolicyChanged(index: Int) {
    actionFlow.emit(ItemAction(Actions.CHANGE, index))
}
