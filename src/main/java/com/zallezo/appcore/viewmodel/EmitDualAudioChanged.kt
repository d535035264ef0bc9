/*
 * Pins each listed item whose package matches a config, then emits ALL so collectors redraw.
 */
package com.zallezo.appcore.viewmodel

import com.zallezo.appcore.bean.Actions
import com.zallezo.appcore.bean.ItemAction
import com.zallezo.sdk.car.impl.module.config.BtLogicConfig

suspend fun AppsRepo.emitDualAudioChanged(configs: List<BtLogicConfig>) {
    for (config in configs) for (item in getItems()) if (item.packageName == config.packageName) item.pinned = true
    actionFlow.emit(ItemAction(Actions.ALL))
}
