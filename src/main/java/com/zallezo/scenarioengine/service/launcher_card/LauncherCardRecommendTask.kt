/*
 * Runnable that shows a card recommended from LBS conditions. It returns early when
 * controller.filterBy blocks this priority and id without force. Otherwise it builds a
 * recommend-type context with the LBS config, no card config and non-immediate display, and passes
 * it to showLauncherCard.
 */
package com.zallezo.scenarioengine.service.launcher_card

import com.zallezo.scenarioengine.toolkit.log.SELog

/**
 * 通过LBS工况推荐的卡片的显示任务
 */
class LauncherCardRecommendTask(private val controller: LauncherCardController, private val uniqueId: String, private val priority: Int, private val lbsConfig: LbsRecommendConfig, private val callback: ILauncherCardCallback?, private val autoDismiss: Long) : Runnable {
    override fun run() {
        if (controller.filterBy(priority, uniqueId, false)) {
            SELog.warn(
                "LauncherCardController",
                " showLauncherCard(), no action filter. uniqueId=$uniqueId, priority=$priority, lbsConfig=${lbsConfig}"
            )
            return
        }

        val callbackInternal = controller.LauncherCardCallbackInternal(callback)
        val config = LauncherCardConfigContext(
            "TYPE_CARD_RECOMMEND",
            uniqueId,
            "Eva \u63a8\u8350",
            priority,
            autoDismiss,
            null,
            lbsConfig,
            callbackInternal,
            false
        )
        // The context takes the callback in its constructor, so the back-reference is set
        // afterwards, before the show.
        callbackInternal.configContext = config
        controller.showLauncherCard(config)
    }
}
