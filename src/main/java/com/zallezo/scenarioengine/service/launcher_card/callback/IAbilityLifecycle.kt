/*
 * Declares two no-argument callbacks, onInitialized and onDestroy, for implementers.
 */
package com.zallezo.scenarioengine.service.launcher_card.callback

interface IAbilityLifecycle {
    //Init ability.
    fun onInitialized()
    fun onDestroy()

}
