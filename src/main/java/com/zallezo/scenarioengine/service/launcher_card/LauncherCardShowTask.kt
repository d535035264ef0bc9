/*
 * Runnable that shows a card from a caller-supplied LauncherCardConfig, and filterBy with
 * allowForceShow decides whether it may be shown. When not blocked, it copies the config's fields
 * into a context with no LBS config and links that context to an internal callback wrapping the
 * caller's. It then calls showLauncherCard.
 */
package com.zallezo.scenarioengine.service.launcher_card

import com.zallezo.scenarioengine.toolkit.log.SELog

class LauncherCardShowTask(
    private val controller: LauncherCardController,
    private val newConfig: LauncherCardConfig,
    private val allowForceShow: Boolean/*是否允许强制显示*/,
    private val callback: ILauncherCardCallback?/* 业务回调方传的回调*/,
    private val isImmediate: Boolean
) : Runnable {
    override fun run() {
        // 先进行拦截检查，不能显示就直接返回
        if (controller.filterBy(newConfig.priority, newConfig.uniqueId, allowForceShow)) {
            SELog.warn(
                "LauncherCardController",
                " showLauncherCard(), no action filter. newConfig=$newConfig"
            )
            return
        }

        val callbackInternal = controller.LauncherCardCallbackInternal(callback)
        val newConfigContext = LauncherCardConfigContext(
            newConfig.type,
            newConfig.uniqueId,
            newConfig.title,
            newConfig.priority,
            newConfig.autoDismiss,
            newConfig,
            null,
            callbackInternal,
            isImmediate // 是否紧急显示，立即显示
        )
        // Set before the show so the internal callback can reach this context.
        callbackInternal.configContext = newConfigContext
        controller.showLauncherCard(newConfigContext)
    }
}
