/*
 * Runs a suspending request block on the IO dispatcher and passes its ResponseData to whichever
 * listener callbacks are set. Code 0 with data calls success, code 0 with null data calls
 * dataEmpty with -100, and any other code calls error with the response's code and message.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.util.Log
import com.zallezo.mediawidget.data.ResponseData
import com.zallezo.mediawidget.data.ResponseListener
import com.zallezo.mediawidget.utils.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <T : Any> request(
    listener: ResponseListener<T>,
    block: suspend () -> ResponseData<T>
) {
    val response: ResponseData<T>

    try {
        response = withContext(Dispatchers.IO) { block() }
    } catch (e: Exception) {
        listener.error?.let { it(-200, e.toString()) }
        return
    }
    // Listener callbacks run inside this try as well, so an exception thrown by a success handler
    // is reported through error with -200.
    try {
        LogHelper.printLog(Log.DEBUG, "receive request result:$response", "request")
        when (response.code) {
            0 -> {
                val data = response.data
                if (data == null) {
                    listener.dataEmpty?.let { it(-100) }
                } else {
                    listener.success?.let { it(data) }
                }
            }

            else -> {
                listener.error?.let { it(response.code, response.errorMsg) }
            }
        }
    } catch (e: Exception) {
        listener.error?.let { it(-200, e.toString()) }
    }
}
