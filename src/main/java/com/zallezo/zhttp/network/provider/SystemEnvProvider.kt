/*
 * Reads the persist.sys.tsp_env system property by reflection on android.os.SystemProperties and
 * maps it to one of four environment flags. Each flag getter rereads the property on every call,
 * so a change at runtime is seen on the next read. Every flag accepts two Environment names and
 * compares them ignoring case. A failed lookup prints its stack trace and yields an empty string
 * instead of throwing.
 */
package com.zallezo.zhttp.network.provider

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.zallezo.zhttp.Environment

/**
 * 系统环境提供类.
 */
@Keep
class SystemEnvProvider {
    companion object {

        @JvmStatic
        @Keep
        fun get(): SystemEnvProvider = sInstance ?: SystemEnvProvider().also { sInstance = it }

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var sInstance: SystemEnvProvider? = null

    }

    private val httpEnv: String
        get() = get("persist.sys.tsp_env")

    @SuppressLint("PrivateApi")
    private operator fun get(key: String): String {
        var get = ""
        try {
            val cls = Class.forName("android.os.SystemProperties")
            val getMethod = cls.getMethod("get", String::class.java)
            val obj = getMethod.invoke(null, key)
            // A null result leaves the empty default, so callers always get a non-null string.
            if (obj != null) {
                get = obj.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return get
    }

    @get:Keep
    val isDevelopEnv: Boolean
        get() {
            val mHttpEnv: String = httpEnv
            // Matches either name regardless of case, so a property value that differs from
            // envName only in letter case still counts as this environment.
            return (Environment.DevEnvironment.envName.equals(mHttpEnv, ignoreCase = true)
                    || Environment.DevelopmentEnvironment.envName.equals(mHttpEnv, ignoreCase = true))
        }

    @get:Keep
    val isTestingEnv: Boolean
        get() {
            val mHttpEnv: String = httpEnv
            return (Environment.TestingEnvironment.envName.equals(mHttpEnv, ignoreCase = true)
                    || Environment.SitEnvironment.envName.equals(mHttpEnv, ignoreCase = true))
        }

    @get:Keep
    val isStagingEnv: Boolean
        get() {
            val mHttpEnv: String = httpEnv
            return (Environment.StagingEnvironment.envName.equals(mHttpEnv, ignoreCase = true)
                    || Environment.UatEnvironment.envName.equals(mHttpEnv, ignoreCase = true))
        }

    @get:Keep
    val isProductionEnv: Boolean
        get() {
            val mHttpEnv: String = httpEnv
            return (Environment.ProductionEnvironment.envName.equals(mHttpEnv, ignoreCase = true)
                    || Environment.ProdEnvironment.envName.equals(mHttpEnv, ignoreCase = true))
        }
}
