/*
 * Callbacks for a connection being established or lost.
 */
package com.zallezo.sdk.mediacenter;

public interface StateListener {
    void onConnected();
    void onDisconnected();
}
