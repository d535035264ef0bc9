/*
 * Looks up the running Application by reflection on the platform ActivityThread class and returns
 * null when neither lookup yields one. The instance is created once, together with the companion.
 */
package com.zallezo.zui_common.tv.tool

import android.app.Application

class ZuiAppTool {
    companion object {
        internal val instance: ZuiAppTool = ZuiAppTool()

        /** Gets the application through the hidden ActivityThread API, trying the initial application as fallback. */
        internal fun currentApplication(): Application? {
            var app: Application? = null
            try {
                val method = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentApplication")
                method.isAccessible = true
                // A null receiver is passed because the method looked up is static.
                val result = method.invoke(null)
                // Any other result, including null, leaves app null, so the fallback runs.
                if (result is Application) {
                    app = result
                }
            } catch (e: Exception) {
                app = null
            }
            // The second lookup runs only when the first produced no Application, and its
            // exceptions are swallowed as well.
            app ?: run {
                try {
                    val method = Class.forName("android.app.ActivityThread")
                        .getDeclaredMethod("getInitialApplication")
                    method.isAccessible = true
                    val result = method.invoke(null)
                    if (result is Application) {
                        app = result
                    }
                } catch (e: Exception) {
                }
            }
            return app
        }
    }
}
