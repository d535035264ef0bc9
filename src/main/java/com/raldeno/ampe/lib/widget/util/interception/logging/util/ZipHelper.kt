/*
 * Utility class, which cannot be instantiated, that closes an input stream while suppressing most
 * errors from the close.
 */
package com.raldeno.ampe.lib.widget.util.interception.logging.util

import android.util.Log
import java.io.IOException
import java.io.InputStream

class ZipHelper private constructor() {
    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        /**
         * 安静关闭【静默关闭】
         * 关闭流
         *
         * @param closeable 关闭
         */
        @JvmStatic
        fun closeQuietly(closeable: InputStream?) {
            // A null stream is ignored.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ioe: IOException) {
                    Log.e("info", "IOException while closing closeable: " + ioe.message)
                } catch (re: RuntimeException) {
                    // Runtime exceptions are rethrown, and this catch must stay before the
                    // Exception branch or they would be swallowed.
                    throw re
                } catch (ignore: Exception) {
                    // Any other checked exception is logged and dropped.
                    Log.e("info", "Exception: " + ignore.message)
                }
            }
        }
    }
}
