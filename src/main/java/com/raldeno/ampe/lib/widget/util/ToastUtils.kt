/*
 * Shows a fixed toast message through showToast, and logs any exception it hits instead of
 * rethrowing it.
 */
package com.raldeno.ampe.lib.widget.util

import android.app.Application
import android.util.Log
import com.zallezo.component.toast.showToast

object ToastUtils {
    @JvmStatic
    fun showInvalidCardToast(context: Application) {
        // Every Exception is caught below, so none escapes to callers of this method.
        try {
            Log.e("ToastUtils","show2")
            val errorToastText = "\u8be5\u5361\u7247\u5df2\u5931\u6548"
            if (errorToastText.isEmpty()) {
                return
            }
            showToast(context, errorToastText)
        } catch (ex: NullPointerException) {
            // The logging is also wrapped, so a failure while logging the stack trace is swallowed
            // as well.
            try {
                Log.e("System.error", ex.stackTraceToString())
            } catch (ignore: Exception) {
            }
        } catch (ex: IllegalArgumentException) {
            try {
                Log.e("System.error", ex.stackTraceToString())
            } catch (ignore: Exception) {
            }
        } catch (ex: Exception) {
            try {
                Log.e("System.error", ex.stackTraceToString())
            } catch (ignore: Exception) {
            }
        }
    }
}
