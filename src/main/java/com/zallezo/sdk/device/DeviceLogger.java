/*
 * Android Log wrappers that prefix every tag with "Device" and the build version in brackets.
 */
package com.zallezo.sdk.device;

import android.text.TextUtils;
import android.util.Log;

public final class DeviceLogger {

    public static final void debug(String tag, String msg) {
            Log.d( buildTag(tag), msg, (Throwable) null);

    }

    /**
     * Always logs under the fixed DeviceCallbackManager tag.
     */
    public static final void logInfo(String msg) {
        Log.i(buildTag("DeviceCallbackManager"), msg, (Throwable) null);
    }

    /**
     * For tag "CommonUtils" and PUBLIC_BUILD_VERSION "1.0.7" this gives
     * "Device[1.0.7]CommonUtils"; a null or empty tag gives "Device[1.0.7]".
     */
    private static final String buildTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "Device" + "[" + BuildConfig.PUBLIC_BUILD_VERSION + "]";
        } else {
            return "Device" + "[" + BuildConfig.PUBLIC_BUILD_VERSION + "]" + tag;
        }
    }

    public static final void logError(String tag, String msg) {
        Log.e( buildTag(tag), msg, (Throwable) null);
    }
}
