/*
 * Holds a global context that callers must set first. getAppContext returns its application
 * context, or null if it is unset.
 */
package com.zallezo.mediawidget.utils

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object ContextUtil {
    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun getAppContext() = appContext?.applicationContext
}
