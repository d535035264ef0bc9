/*
 * Single accessor for the library's Gson; @JvmStatic lets Java call GsonUtils.getGson() directly.
 */
package com.raldeno.ampe.lib.widget.util

import com.google.gson.Gson

/** The shared Gson of the widget library. */
object GsonUtils {
    @JvmStatic
    fun getGson(): Gson = gson
}
