/*
 * Reports the manager's connection state to one connect listener. Each element passed in is cast
 * to IServiceConnectListener, which gets onConnected while the manager's connected flag is true
 * and onDisconnected otherwise.
 */
package com.zallezo.scenarioengine.service.operation;

import com.zallezo.scenarioengine.service.operation.callback.IServiceConnectListener;

import java.util.function.Consumer;

public final class ConnectListenerDispatcher implements Consumer {
    public final OperationServiceManager manager;

    public ConnectListenerDispatcher(OperationServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object t) {
        IServiceConnectListener listener = (IServiceConnectListener) t;
        if (manager.connected.get()) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }
}
