/*
 * Startup initializer that configures the analytics SDK, then installs a SensorApi as the backend
 * SensorAPICompat forwards events to.
 */
package com.zallezo.dataprovider.compat

import android.content.Context
import androidx.startup.Initializer
import com.zallezo.dataprovider.compat.api.SensorApi

class DataProviderInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        val api = SensorApi()
        SensorApi.initAnalytics(context)
        SensorAPICompat.currentApi = api
    }

    /**
     * Empty list: no other initializer must run first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
