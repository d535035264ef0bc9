package com.zallezo.scenarioengine.service.launcher_card

/**
 * Function object that asks a listener whether the held card context should show.
 */
internal class DismissActionLambda(
    private val context: LauncherCardConfigContext
) : (ILauncherCardActionListener) -> Boolean {

    override fun invoke(listener: ILauncherCardActionListener): Boolean {
        return listener.shouldShow(context)
    }
}
