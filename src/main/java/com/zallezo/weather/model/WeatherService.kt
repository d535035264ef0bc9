/*
 * Wraps the WeatherAPI singleton for main-thread callers. Construction starts API init with this
 * service as its ready callback. When onAPIReady reports ready, the service requests weather and
 * forecast on the IO dispatcher, each with a WeatherServiceCallback bound to this service. The
 * public callback fields, the forecasts list and the retry flag are shared with the task classes.
 * refresh reaches the API only after readiness.
 */
package com.zallezo.weather.model

import android.content.Context
import android.util.Log
import com.zallezo.sdk.base.ApiReadyCallback
import com.zallezo.sdk.weather.bean.ForecastBean
import com.zallezo.sdk.weather.bean.WeatherInfoBean
import com.zallezo.sdk.weather.impl.WeatherAPI
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WeatherService(context: Context) : CoroutineScope, ApiReadyCallback {
    var weatherCallback: ((WeatherInfoBean) -> Unit)? = null
    var errorCallback: ((Int) -> Unit)? = null
    var forecastCallback: ((List<ForecastBean.DailyDTO>) -> Unit)? = null
    val scope = MainScope()
    var refreshJob: Job? = null

    /**
     * ForecastCallbackTask reads this list and passes it to forecastCallback as it stands, and the
     * list starts empty.
     */
    var forecasts: List<ForecastBean.DailyDTO> = emptyList()

    @Volatile
    var apiReady = false

    // Cleared once a result has been delivered; while set, failures are retried after a delay
    @Volatile
    var retryAllowed = true

    init {
        WeatherAPI.get().init(context, this)
    }

    fun log(message: String) {
        Log.d("WeatherService", message)
    }

    /**
     * Backed by MainScope, so launch runs on the main dispatcher unless another is given, such as
     * Dispatchers.IO in onAPIReady.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun scheduleRandomRefresh() {
        log("onScreenOn")
        launch {
            // Spread refreshes over up to a minute after the screen turns on
            delay(
                (0..60).random().seconds.inWholeMilliseconds
            )
            refresh()
        }
    }

    fun refresh() {
        log("refresh: isApiReady=$apiReady")
        if (apiReady) {
            WeatherAPI.get().refresh()
        }
    }

    override fun onAPIReady(isReady: Boolean, msg: String?) {
        log("onAPIReady: isReady=$isReady, msg=$msg")
        // Stored even when false, so a later not-ready report makes refresh skip the API again.
        apiReady = isReady
        if (isReady) {
            log("loadWeather: isApiReady=$apiReady")
            launch(Dispatchers.IO) {
                WeatherAPI.get().getWeather(WeatherServiceCallback(this@WeatherService))
                WeatherAPI.get().getForecast(WeatherServiceCallback(this@WeatherService))
            }
        }
    }

}
