/*
 * Interface for being told of a connection result and of a later disconnection.
 */
package com.zallezo.autopilot.sr.service;

public interface ISrServiceConnectCallback {

    void onConnect(boolean isConnected);

    void onDisconnect();
}
