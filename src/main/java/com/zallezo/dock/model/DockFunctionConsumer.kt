package com.zallezo.dock.model

import com.zallezo.dock.service.IDockFunctionCallback
import java.util.function.Consumer

private val providerStateConsumer = Consumer<Boolean> { ready ->
    if (ready) {
        DockFunctionManager.provider.refresh()
        DockFunctionManager.notifyDataSetChanged()
    }
}

private val dockFunctionConsumer = Consumer<IDockFunctionCallback> { callback ->
    callback.onDataSetChanged()
}
