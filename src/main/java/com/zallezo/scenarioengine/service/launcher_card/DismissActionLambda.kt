package com.zallezo.scenarioengine.service.launcher_card

/**
 * Function object that asks a listener to dismiss the held card context.
 */
internal class LauncherCardDismissAction(
    private val context: LauncherCardConfigContext
) : (ILauncherCardActionListener) -> Boolean {

    override fun invoke(listener: ILauncherCardActionListener): Boolean {
        return listener.dismiss(context)
    }
}
