/*
 * Bridges the platform's bind callbacks to IpcClient's static connection state. A connect
 * publishes the Messenger and opens bindLatch, and a disconnect resets the flags, the messenger
 * and both latches. The optional connectCallback hears each change only after that shared state is
 * updated.
 */
package com.alipay.arome.ext_client_sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

final class IpcServiceConnection implements ServiceConnection {
    /**
     * This callback may be null, and both callbacks check for that before calling it.
     */
    public final IpcClient.IpcConnectCallback connectCallback;

    public IpcServiceConnection(IpcClient.IpcConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    public final void onServiceConnected(ComponentName name, IBinder service) {
        Log.e("AromeExt_Client", "onServiceConnected");
        // Set before countDown, so threads released from bindLatch see the messenger.
        IpcClient.serviceMessenger = new Messenger(service);
        IpcClient.bindLatch.countDown();
        // The callback runs after countDown, so threads waiting on bindLatch have already been
        // released when it fires.
        if (this.connectCallback != null) {
            this.connectCallback.onConnected();
        }
    }

    public final void onServiceDisconnected(ComponentName name) {
        Log.e("AromeExt_Client", "onServiceDisconnected");
        // Resets all state so the next bind and init start over. Threads already waiting are
        // released from the replaced latches.
        IpcClient.bindRequested.set(false);
        IpcClient.initSent.set(false);
        IpcClient.serviceMessenger = null;
        CountDownLatch oldInitLatch = IpcClient.initLatch;
        CountDownLatch oldBindLatch = IpcClient.bindLatch;
        // Each new latch starts at 1, so the single countDown in the next onServiceConnected opens
        // it.
        IpcClient.initLatch = new CountDownLatch(1);
        IpcClient.bindLatch = new CountDownLatch(1);
        oldInitLatch.countDown();
        oldBindLatch.countDown();
        if (this.connectCallback != null) {
            this.connectCallback.onDisConnected();
        }
    }
}
