/*
 * Tells collectors the item at this index changed after an install.
 */
package com.zallezo.appcore.viewmodel

import com.zallezo.appcore.bean.Actions
import com.zallezo.appcore.bean.ItemAction

suspend fun AppsRepo.emitPackageAdded(index: Int) {
    actionFlow.emit(ItemAction(Actions.CHANGE, index))
}
