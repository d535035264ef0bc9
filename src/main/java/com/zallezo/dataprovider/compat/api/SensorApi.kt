/*
 * Analytics backend that sends events through AnalysisAPI; its companion configures and
 * initialises that SDK, which DataProviderInitializer calls before installing an instance.
 */
package com.zallezo.dataprovider.compat.api

import android.content.Context
import android.util.Log
import com.zallezo.appcore.mode.ApiReadyDispatcher
import com.zallezo.dataprovider.compat.SystemProperties
import com.zallezo.sdk.analysis.impl.AnalysisAPI
import org.json.JSONObject

class SensorApi: BaseApi() {

    override fun track(eventName: String, prop: Map<String, Any?>) {
        Log.d("SensorApi", "track evn: " + SystemProperties.get("persist.sys.tsp_env", "testing"))
        // The property map becomes a JSONObject keyed by the same names.
        AnalysisAPI.get().event.track(eventName, JSONObject(prop))
    }

    companion object {
        @JvmStatic
        fun initAnalytics(context: Context) {
            // Both calls take applicationContext, whatever context the caller passes.
            AnalysisAPI.get().config(context.applicationContext, "laucherapp", "laucherapp", false)
            AnalysisAPI.get().init(context.applicationContext, ApiReadyDispatcher(2))
        }
    }
}
