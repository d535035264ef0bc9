/*
 * Callback with one method, onSync, which takes no arguments and returns nothing.
 */
package com.alipay.arome.ext_client_api.callback;

public interface SyncCallback {
    void onSync();
}
