/*
 * Exposes the launcher card remote interface by forwarding each call to the shared
 * LauncherCardController instance, so the binder keeps no state of its own and results come
 * straight from the controller.
 */
package com.zallezo.scenarioengine.service.launcher_card.service

import com.zallezo.scenarioengine.service.launcher_card.ILauncherCardCallback
import com.zallezo.scenarioengine.service.launcher_card.ILauncherCardService
import com.zallezo.scenarioengine.service.launcher_card.LauncherCardConfig
import com.zallezo.scenarioengine.service.launcher_card.LauncherCardController

class LauncherCardBinder : ILauncherCardService.Stub() {
    override fun show(config: LauncherCardConfig, callback: ILauncherCardCallback?): Boolean {
        return LauncherCardController.getInstance().show(config, callback)
    }

    override fun dismiss(cardId: String): Boolean {
        return LauncherCardController.getInstance().dismiss(cardId)
    }

    override fun dismissAll(): Boolean {
        // The controller's dismissAll result is not used, so callers always get true back.
        LauncherCardController.getInstance().dismissAll()
        return true
    }

    override fun isShown(cardId: String): Boolean {
        return LauncherCardController.getInstance().isShown(cardId)
    }

    override fun showLbsRecommend(
        uniqueId: String?,
        priority: Int,
        autoDismissMs: Long,
        lbsRecommendJson: String?,
        callback: ILauncherCardCallback?
    ): Boolean {
        // Null ids and JSON are turned into empty strings, so the controller never receives null
        // for these two arguments.
        return LauncherCardController.getInstance().showLbsRecommend(uniqueId ?: "", priority, autoDismissMs, lbsRecommendJson ?: "", callback)
    }

    override fun isVisisbleInCardList(): Boolean {
        return LauncherCardController.getInstance().isVisisbleInCardList()
    }
}
