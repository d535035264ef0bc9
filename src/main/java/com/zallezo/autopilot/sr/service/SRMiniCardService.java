/*
 * Android Service that returns the shared SRMiniCardServiceImpl singleton as its binder. It marks
 * that singleton connected when a client binds and released when the service is unbound.
 */
package com.zallezo.autopilot.sr.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

public class SRMiniCardService extends Service {

    private static final String TAG = "SR_MiniCard_Service";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind() called with: intent = [" + intent + "]");
        // Every bind gets the same instance, so all clients share one callback list and one route
        // receiver.
        SRMiniCardServiceImpl instance = SRMiniCardServiceImpl.getInstance();
        instance.register();
        return instance;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind() called with: intent = [" + intent + "]");
        // Only clears the connected flag; callbacks registered by clients stay in the shared list.
        SRMiniCardServiceImpl.getInstance().release();
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy() called");
        super.onDestroy();
    }
}
