/*
 * Listens for the core-service restart broadcast. When that action arrives, it asks the shared
 * ZallezoPlatformApiClient to bind the core service again, using the context the broadcast was
 * delivered with. Every other action is only logged.
 */
package com.zallezo.sdk.base.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallezo.sdk.base.StringBuilderHelper;
import com.zallezo.sdk.base.utils.LogHelper;

/**
 * Registered on the application context by ZallezoPlatformApiClient.initContext, at most once per
 * process.
 */
public final class CoreServiceStartReceiver extends BroadcastReceiver {
    public CoreServiceStartReceiver() {
        LogHelper.d(" CoreServiceStartReceiver", "create CoreServiceStartReceiver");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogHelper.d(" CoreServiceStartReceiver", StringBuilderHelper.startBuilder("receive   ").append(intent.getAction()).toString());
        // This path binds with both flags true, while startCoreService uses false, false and init
        // uses false, true.
        if ("com.zallezo.coreService.restart".equals(intent.getAction())) {
            ZallezoPlatformApiClient.getInstance().bindCoreService(context);
        }
    }
}
