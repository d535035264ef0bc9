/*
 * Plain local listener for the service link opening or dropping; no Binder involved.
 */
package com.zallezo.scenarioengine.service.operation.callback;

/***
 *
 * function: 服务连接回调
 */
public interface IServiceConnectListener {
    void onConnected();

    void onDisconnected();
}
