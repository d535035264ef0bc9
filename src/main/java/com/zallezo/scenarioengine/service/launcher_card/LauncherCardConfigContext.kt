/*
 * Bundles a card's identity, priority and auto-dismiss value with its optional config,
 * recommendation config and callback, and is the argument ILauncherCardActionListener's show and
 * dismiss receive.
 */
package com.zallezo.scenarioengine.service.launcher_card

data class LauncherCardConfigContext(
    @JvmField val type: String,
    @JvmField val uniqueId: String,
    @JvmField val title: String,
    @JvmField val priority: Int,
    @JvmField val autoDismiss: Long,
    @JvmField val config: LauncherCardConfig?,
    @JvmField val recommendConfig: LbsRecommendConfig?,
    @JvmField val callback: ILauncherCardCallback?,
    @JvmField val defaultDisplay: Boolean,
)
