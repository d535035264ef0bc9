/*
 * Delivers one status code for one service to one ApiReadyCallback, logging it first;
 * ServiceConnectManager posts it to its notify thread so the callback never runs on the poster's
 * thread.
 */
package com.zallezo.sdk.base.impl;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.MessageFormatter;
import com.zallezo.sdk.base.StringBuilderHelper;
import com.zallezo.sdk.base.constant.Constant;
import com.zallezo.sdk.base.utils.LogHelper;

final class ServiceStatusNotifier implements Runnable {

    final ApiReadyCallback callback;
    final int serviceStatus;
    final String serviceName;

    public ServiceStatusNotifier(String serviceName, int serviceStatus,
                                 ApiReadyCallback callback) {
        this.serviceName = serviceName;
        this.serviceStatus = serviceStatus;
        this.callback = callback;
    }

    @Override
    public final void run() {
        LogHelper.d("ServiceConnectManager", StringBuilderHelper.startBuilder("notify service:")
                .append(serviceName).append(",serviceStatus:").append(serviceStatus).toString());
        // The ready flag is true only for 311; every other code, including 306 for available,
        // reports false with the formatted message.
        callback.onAPIReady(serviceStatus == Constant.CODE_SERVICE_CONNECTED,
                MessageFormatter.format(serviceStatus, serviceName));

    }
}
