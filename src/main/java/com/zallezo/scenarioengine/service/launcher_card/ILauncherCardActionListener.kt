/*
 * Contract to show or dismiss a card by config context and to report list visibility.
 */
package com.zallezo.scenarioengine.service.launcher_card

interface ILauncherCardActionListener {
    fun show(configContext: LauncherCardConfigContext): Boolean
    fun dismiss(configContext: LauncherCardConfigContext): Boolean
    fun isVisibleInCardList(): Boolean
}
