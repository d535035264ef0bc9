package com.zallezo.scenarioengine.service.launcher_card

/**
 * Each call receives the context, whose config and callback may be null.
 */
interface ILauncherCardActionListener {
    fun onPrimaryAction(configContext: LauncherCardConfigContext): Boolean
    fun shouldShow(configContext: LauncherCardConfigContext): Boolean
    fun isDismissable(): Boolean
}
