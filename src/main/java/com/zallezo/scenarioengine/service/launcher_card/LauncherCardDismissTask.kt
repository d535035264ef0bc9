/*
 * Runnable that ends a launcher card's display through the controller, in one of two ways fixed at
 * construction. The argument order of the internal constructor used sets the mode: auto-dismiss
 * calls dismiss with the card's unique id, while dispatch mode wraps the config context in a
 * dismiss action and passes it to dispatchAction.
 */
package com.zallezo.scenarioengine.service.launcher_card

import com.zallezo.scenarioengine.toolkit.log.SELog

/**
 * The primary constructor is private, so mKind is only ever 0 or 1.
 */
class LauncherCardDismissTask private constructor(
    private val mKind: Int,
    private val controller: LauncherCardController,
    private val configContext: LauncherCardConfigContext
) :
    Runnable {

    /**
     * 构造卡片显示自动消失任务的函数
     *
     * @param configContext 当前展示卡片的配置项ID和配置参数
     */
    internal constructor(configContext: LauncherCardConfigContext, controller: LauncherCardController): this(0, controller, configContext)

    /**
     * 构造分发卡片消失动作任务的函数
     */
    internal constructor(controller: LauncherCardController, configContext: LauncherCardConfigContext): this(1, controller, configContext)

    override fun run() {
        when (mKind) {
            0 -> {
                // 如果是过了显示时间，立刻消失的定时器回调，就去消失当前显示的卡片
                val shownCardId = configContext.uniqueId
                SELog.debug(
                    "LauncherCardController",
                    " LauncherCardCallbackInternal -> onShown(), execute auto dismiss action . uniqueId=${shownCardId}, autoDismiss=${configContext.autoDismiss}ms"
                )
                controller.dismiss(shownCardId)
            }

            else -> {
                // 分发卡片消失动作
                controller.dispatchAction(LauncherCardDismissAction(configContext))
            }
        }
    }
}
