/*
 * Stand-in for the vendor car adapter library (com.jallatec.xui.adaptapi), which is not part of
 * this tree: a plain in-memory version that lets the project's code run on a host without a car.
 */
package com.jallatec.xui.adaptapi.binder;

/** An adapter object that is connected to the car service before use. */
public interface IConnectable {
    void connect();

    void registerConnectWatcher(IConnectWatcher watcher);

    interface IConnectWatcher {
        void onConnected();

        void onDisConnected();
    }
}
