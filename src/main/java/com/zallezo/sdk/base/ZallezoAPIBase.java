/*
 * Subclasses name their alias. init passes that alias, the context and the callback to the shared
 * platform client. release calls the same client without any alias.
 */
package com.zallezo.sdk.base;

import android.content.Context;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;

/**
 * Base of every SDK API: init binds the core service and registers the API under its service
 * alias, and the callback hears when that service is ready.
 */
@KeepSDK
public abstract class ZallezoAPIBase {

    /**
     * The alias the core service knows this API's service by.
     */
    public abstract String getServiceAlias();

    public void init(Context context, ApiReadyCallback callback) throws IllegalStateException {
        ZallezoPlatformApiClient.getInstance().init(context, getServiceAlias(), callback);
    }

    public void release() throws IllegalStateException {
        ZallezoPlatformApiClient.getInstance().release();
    }
}
