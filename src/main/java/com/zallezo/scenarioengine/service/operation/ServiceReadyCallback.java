/*
 * Turns each BinderMachine status report into manager state. The binder becomes manager.service,
 * and connected becomes true for any status other than 1. On a connected status the stored
 * observers are re-registered before every connect listener is notified.
 */
package com.zallezo.scenarioengine.service.operation;

import android.os.IBinder;

import com.zallezo.multidisplay.common.LogUtils;
import com.zallezo.multidisplay.ipc.BinderMachine;
import com.zallezo.scenarioengine.service.operation.callback.IServiceConnectListener;
import com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver;
import com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver;
import com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * connect registers this on the BinderMachine. It runs on every binder status change and keeps
 * manager.service and manager.connected in step with it.
 */
public final class ServiceReadyCallback implements BinderMachine.Callback {
    public final OperationServiceManager manager;

    public ServiceReadyCallback(OperationServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBinderChanged(int status, IBinder binder) {
        OperationServiceManager manager = this.manager;
        final String statusString;
        // The switch only builds a log label. Codes outside 1 to 3 still reach the logic below,
        // and since they are not 1 they count as connected.
        switch (status) {
            case 1:
                statusString = "STATUS_DISCONNECTED";
                break;
            case 2:
                statusString = "STATUS_CONNECTED";
                break;
            case 3:
                statusString = "STATUS_RETRY";
                break;
            default:
                statusString = "ERROR";
                break;
        }
        LogUtils.info(OperationServiceManager.TAG + " onServiceReady() , status: " + statusString
                + " binder: " + binder);
        // This runs for every status, so a disconnect report also overwrites service, using
        // whatever asInterface returns for that binder.
        manager.service = IOperationService.Stub.asInterface(binder);
        AtomicBoolean connected = manager.connected;
        // 除断开(1)以外的状态均视为已连接
        connected.set(status != 1);
        // Example: status 3 sets connected to true, so observers are replayed and listeners get
        // onConnected, just as for status 2.
        if (!connected.get()) {
            LogUtils.debug(OperationServiceManager.TAG + " onConnected() , is not connected ");
        } else {
            CopyOnWriteArrayList<ICustomizeScenarioObserver> customizeScenarioObservers =
                    manager.customizeScenarioObservers;
            CopyOnWriteArrayList<IScenarioProfileObserver> scenarioProfileObservers =
                    manager.scenarioProfileObservers;
            CopyOnWriteArrayList<IScenarioStatusObserver> scenarioStatusObservers =
                    manager.scenarioStatusObservers;
            LogUtils.info(OperationServiceManager.TAG + " onConnected() , connected:" + connected
                    + ", mCustomizeScenarioObserver.size:" + customizeScenarioObservers.size()
                    + " , mScenarioProfileObserver.size: " + scenarioProfileObservers.size()
                    + ", mScenarioStatusObserver.size: " + scenarioStatusObservers.size());
            // 重新向服务注册已保存的观察者
            for (ICustomizeScenarioObserver observer : customizeScenarioObservers) {
                // Each add call retries the remote registration, and its contains check keeps the
                // list from growing while the loop walks a copy-on-write snapshot.
                manager.addCustomizeScenarioObserver(observer);
            }
            for (IScenarioProfileObserver observer : scenarioProfileObservers) {
                manager.addScenarioProfileObserver(observer);
            }
            for (IScenarioStatusObserver observer : scenarioStatusObservers) {
                manager.addScenarioStatusObserver(observer);
            }
        }

        CopyOnWriteArrayList<IServiceConnectListener> connectListeners = manager.connectListeners;
        LogUtils.info(OperationServiceManager.TAG + " dispatchConnectResult() , connected:" + connected
                + ", mConnectedListener.size: " + connectListeners.size());
        // Listeners run after the replay, so by the time onConnected fires the stored observers
        // have already been offered to the new service. Each listener rereads connected through
        // ConnectListenerDispatcher.
        connectListeners.forEach(new ConnectListenerDispatcher(manager));
    }
}
