/*
 * Runnable that asks the controller to show the default launcher card, passing false.
 */
package com.zallezo.scenarioengine.service.launcher_card

internal class LauncherCardStateTask(private val controller: LauncherCardController) : Runnable {
    override fun run() {
        controller.showDefaultLauncherCard(false)
    }
}
