/*
 * Turns a readiness signal into a provider refresh: only type 0 reacts, and only when ready is
 * true.
 */
package com.zallezo.dock.model

import com.zallezo.dock.service.IDockFunctionCallback
import java.util.function.Consumer

/**
 * start() runs before notifyDataSetChanged(); a false signal does nothing.
 */
private val providerStateConsumer = Consumer<Boolean> { ready ->
    if (ready) {
        DockFunctionManager.provider.start()
        DockFunctionManager.notifyDataSetChanged()
    }
}

/**
 * Passes a data-change notice to the given callback.
 */
private val dockFunctionConsumer = Consumer<IDockFunctionCallback> { callback ->
    callback.onDataSetChanged()
}

/**
 * Connection listener the manager hands to SignalManager; type 0 refreshes the provider's items
 * once the car is connected.
 */
class DockFunctionConsumer(private val type: Int) : Consumer<Boolean> {
    override fun accept(ready: Boolean) {
        if (type == 0) {
            providerStateConsumer.accept(ready)
        }
    }
}
