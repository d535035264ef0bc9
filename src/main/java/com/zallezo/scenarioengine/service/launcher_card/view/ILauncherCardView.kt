/*
 * Card view contract: bind a config context, re-register hot words, apply the theme and react to
 * hot-word actions.
 */
package com.zallezo.scenarioengine.service.launcher_card.view

import com.zallezo.scenarioengine.service.launcher_card.LauncherCardConfigContext

interface ILauncherCardView {
    fun bind(configContext: LauncherCardConfigContext)
    fun registerHotWords()
    fun updateTheme(dark: Boolean)
    fun onHotWordTriggered(action: String)
}
