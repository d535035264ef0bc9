/*
 * On a true connection state, posts mode 1 of DeferredActionTask to the main thread, which reads
 * the signal again to set the card's visibility; false is ignored.
 */
package com.zallezo.carlauncher.cards

import com.zallezo.carlauncher.utils.TaskExecutor
import com.zallezo.carlauncher.view.RaceModeView
import java.util.function.Consumer

class RaceModeStateConsumer(private val raceModeView: RaceModeView) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        val show = 1
        if (t) {
            TaskExecutor.runOnMainThread(DeferredActionTask(raceModeView, show))
        }
    }

}
