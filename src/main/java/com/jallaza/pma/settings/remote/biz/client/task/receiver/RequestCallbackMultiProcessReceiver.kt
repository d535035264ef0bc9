/*
 * Receives broadcasts carrying a JSON-serialized response callback, possibly from another process,
 * and hands the decoded ResponseCallback to the RequestCallbackObserve singleton. The action
 * includes this app's package name, so each app accepts only broadcasts built for its own package.
 */
package com.jallaza.pma.settings.remote.biz.client.task.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jallaza.pma.settings.remote.biz.client.task.RequestCallbackObserve
import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback
import com.jallaza.pma.settings.remote.utils.AppUtils
import com.jallaza.pma.settings.remote.utils.GsonUtils
import com.jallaza.pma.settings.remote.utils.LogUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException

/**
 * 请求回调多进程接收器
 */
class RequestCallbackMultiProcessReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_FORMAT = "%s.action.REQUEST_CALLBACK_MULTI_PROCESS_RECEIVER"

        const val EXTRA_RESPONSE_CALLBACK = "extraResponseCallback"

        /**
         * Fills the package name into ACTION_FORMAT. For package com.example.app the action is
         * com.example.app.action.REQUEST_CALLBACK_MULTI_PROCESS_RECEIVER, which a sender must use
         * for onReceive to accept the broadcast.
         */
        fun buildAction(packageName: String): String {
            return String.format(ACTION_FORMAT, packageName)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Logged before filtering, so ignored broadcasts also appear in the log.
        LogUtils.log("[RequestCallbackMultiProcessReceiver] On receive, action=[${intent?.action}]")
        // A null context or intent, or an action for another package, is dropped silently.
        if (null == context || null == intent || intent.action != buildAction(
                AppUtils.getAppPackageName(
                    context
                )
            )
        ) {
            return
        }
        // Only Gson JSON exceptions are caught below. On those the failure is logged and nothing
        // is dispatched, while any other exception propagates out of onReceive.
        try {
            val json = intent.getStringExtra(EXTRA_RESPONSE_CALLBACK)
            val responseCallback =
                GsonUtils.fromJson(json, ResponseCallback::class.java)
            LogUtils.log("[RequestCallbackMultiProcessReceiver] Data parsing successful, $responseCallback")
            RequestCallbackObserve.getInstance()
                .dispatchResponse(responseCallback)
        } catch (e: JsonIOException) {
            LogUtils.log("[RequestCallbackMultiProcessReceiver] From Json exception, ${e.message}")
        } catch (e: JsonSyntaxException) {
            LogUtils.log("[RequestCallbackMultiProcessReceiver] From Json exception, ${e.message}")
        }
    }
}
