/*
 * A bound service whose binder turns each incoming Request into a Response. It chooses a response
 * maker by the request's type. TYPE_INSTANCE builds a fresh InstanceResponseMake. Every other type
 * gives a null Response.
 */
package com.jallaza.pma.settings.remote.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Process
import com.jallaza.pma.settings.remote.response.InstanceResponseMake
import com.jallaza.pma.settings.remote.utils.AppUtils
import com.jallaza.pma.settings.remote.utils.LogUtils

open class CarSettingsRemoteService : Service() {

    companion object {
        const val TYPE_DEFAULT = 0

        const val TYPE_INSTANCE = 1
    }

    @JvmField
    val binder: SunService.Stub = object : SunService.Stub() {

        override fun handleRequest(request: Request): Response? {
            LogUtils.log("SunService.Stub process:${Process.myPid()}, version:${AppUtils.versionName}, request:${request.data}.")
            // A new maker is built for each call, so setMethod and invokeMethod state is never
            // shared between requests.
            return when (request.type) {
                TYPE_INSTANCE -> {
                    InstanceResponseMake()
                }
                else -> {
                    null
                }
            }?.makeResponse(request)
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * These subclasses add no behaviour; they expose the same binder under distinct class names.
     */
    class CarSettingsRemoteService0 : CarSettingsRemoteService()

    class CarSettingsRemoteService1 : CarSettingsRemoteService()
}
