/*
 * Writes info-level logs under one tag, each with a prefix that names this process's role and
 * package. The prefix is rebuilt on every call from the service and client singletons' contexts,
 * so it follows whichever side has set one.
 */
package com.jallaza.pma.settings.remote.utils

import android.util.Log
import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote

internal object LogUtils {
    const val TAG = "CarSettingsRemote"

    fun log(msg: String?) {
        Log.i(TAG, "$logPrefix $msg")
    }

    // Marks whether the service side, the client side or both are set up in this process
    private val logPrefix: String
        get() {
            val context = CarSettingsInternalServiceRemote.getDefault().context
            val clientContext = CarSettingsRemote.default.getContext()
            // With both contexts set, the package shown comes from the service side's context.
            return if (context != null && clientContext != null) {
                "[服务端&客户端] [" + AppUtils.getAppPackageName(context) + "] -->"
            } else if (clientContext == null) {
                // With neither context set, the prefix is empty and the message starts with a
                // space.
                if (context == null) {
                    ""
                } else "[服务端] [" + AppUtils.getAppPackageName(
                    context
                ) + "] -->"
            } else {
                "[客户端] [" + AppUtils.getAppPackageName(clientContext) + "] -->"
            }
        }
}
