/*
 * Singleton holding a private Gson instance that is created lazily on first use.
 */
package com.raldeno.ampe.lib.widget.util.interception.logging.util

import com.google.gson.Gson

object XLog {
    /**
     * 懒加载的Gson
     */
    private val gson = lazy { Gson() }
}
