/*
 * Keeps the calling app's package name in a static field for module requests. On the first init it
 * wraps the caller's ready callback so that, when the API reports ready, subclasses re-register
 * their subscriptions through recoverRegistered before the caller is told.
 */
package com.zallezo.sdk.vehicle.base;

import android.content.Context;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.ZallezoAPIBase;
import com.zallezo.sdk.base.annotation.KeepName;

/**
 * Vehicle layer SDK interface
 */
public abstract class BaseVehicleAPI extends ZallezoAPIBase {
    private static String packageName;

    private ApiReadyCallback apiReadyCallback;

    @KeepName
    public static String getPackageName() {
        return BaseVehicleAPI.packageName;
    }

    @Override
    public void init(Context context, final ApiReadyCallback callback) throws IllegalStateException {
        if (null != context) {
            packageName = context.getPackageName();
        }
        // Only the first init wraps the callback; a later init passes the caller's callback
        // straight through, with no recovery step added.
        if (null == apiReadyCallback) {
            apiReadyCallback = new ApiReadyCallback() {
                @Override
                public void onAPIReady(boolean ready, String message) {
                    if (ready) {
                        BaseVehicleAPI.this.recoverRegistered();
                    }

                    callback.onAPIReady(ready, message);
                }
            };
            super.init(context, apiReadyCallback);
        } else {
            super.init(context, callback);
        }
    }

    public abstract void recoverRegistered();
}
