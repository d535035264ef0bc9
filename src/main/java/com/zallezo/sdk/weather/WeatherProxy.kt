/*
 * Serves weather requests by handing each one, together with the Binder caller's process id, to a
 * helper object of the matching type. Each of the six query methods builds its helper on first use
 * and keeps it in a field for later calls. The listener-based queries and the area-name queries
 * use separate helpers. requestPermission and refresh instead send a weather message named after
 * the method through the platform client and only log a failure. One instance is created when the
 * companion loads, and getInstance returns it.
 */
package com.zallezo.sdk.weather

import android.os.Binder
import android.util.Log
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage
import com.zallezo.sdk.weather.binder.IForecastBinder
import com.zallezo.sdk.weather.binder.ILifeIndexBinder
import com.zallezo.sdk.weather.binder.IWeatherBinder
import com.zallezo.sdk.weather.binder.ZallezoForecastBinder
import com.zallezo.sdk.weather.binder.RaldeNoIndexBinder
import com.zallezo.sdk.weather.binder.ZallezoWeatherBinder
import com.zallezo.sdk.weather.callback.ForecastListener
import com.zallezo.sdk.weather.callback.IForecastCallback
import com.zallezo.sdk.weather.callback.ILifeIndexCallback
import com.zallezo.sdk.weather.callback.IWeatherCallback
import com.zallezo.sdk.weather.callback.LifeIndexListener
import com.zallezo.sdk.weather.callback.WeatherListener
import com.zallezo.sdk.weather.impl.WeatherAPI

class WeatherProxy : WeatherAPI() {
    /**
     * Each field stays null until its method first runs and then holds the same helper for the
     * rest of the object's life.
     */
    private var weatherBinder: IWeatherBinder? = null
    private var forecastBinder: IForecastBinder? = null
    private var lifeIndexBinder: ILifeIndexBinder? = null
    private var zallezoWeatherBinder: ZallezoWeatherBinder? = null
    private var zallezoForecastBinder: ZallezoForecastBinder? = null
    private var raldeNoIndexBinder: RaldeNoIndexBinder? = null

    override fun getWeather(callback: WeatherListener) {
        // getCallingPid gives the sending process's id while a binder transaction is being
        // handled, and this process's own id otherwise.
        val callingPid = Binder.getCallingPid()
        Log.d(TAG, "getWeather: pid=$callingPid")
        if (zallezoWeatherBinder == null) {
            zallezoWeatherBinder = ZallezoWeatherBinder()
        }
        // The safe call is needed because a mutable property cannot be smart-cast after the null
        // check.
        zallezoWeatherBinder?.call(callingPid, callback)
    }

    override fun getForecast(callback: ForecastListener) {
        val callingPid = Binder.getCallingPid()
        Log.d(TAG, "getForecast: pid=$callingPid")
        if (zallezoForecastBinder == null) {
            zallezoForecastBinder = ZallezoForecastBinder()
        }
        zallezoForecastBinder?.call(callingPid, callback)
    }

    override fun getLifeIndex(callback: LifeIndexListener) {
        val callingPid = Binder.getCallingPid()
        Log.d(TAG, "getLifeIndex: pid=$callingPid")
        if (raldeNoIndexBinder == null) {
            raldeNoIndexBinder = RaldeNoIndexBinder()
        }
        raldeNoIndexBinder?.call(callingPid, callback)
    }

    /**
     * Uses weatherBinder, which is separate from the zallezoWeatherBinder used by getWeather, so
     * each path keeps its own helper.
     */
    override fun getWeatherByAreaName(areaName: String, callback: IWeatherCallback) {
        val callingPid = Binder.getCallingPid()
        Log.d(TAG, "getWeatherByAreaName: pid=$callingPid")
        if (weatherBinder == null) {
            weatherBinder = IWeatherBinder()
        }

        weatherBinder?.call(callingPid, callback)
    }

    override fun getRecentWeather(areaName: String, callback: IForecastCallback) {
        val callingPid = Binder.getCallingPid()
        Log.d(TAG, "getRecentWeather: pid=$callingPid")
        if (forecastBinder == null) {
            forecastBinder = IForecastBinder()
        }

        forecastBinder?.call(callingPid, callback)
    }

    override fun queryIndex(areaName: String, callback: ILifeIndexCallback) {
        val callingPid = Binder.getCallingPid()
        Log.d(TAG, "queryIndex: pid=$callingPid")
        if (lifeIndexBinder == null) {
            lifeIndexBinder = ILifeIndexBinder()
        }
        lifeIndexBinder?.call(callingPid, callback)
    }

    override fun getServiceAlias(): String {
        // The same "weather" name is also the service name in the messages that requestPermission
        // and refresh send.
        return "weather"
    }

    override fun requestPermission() {
        Log.d(TAG, "requestPermission: pid=${Binder.getCallingPid()}")
        runCatching {
            val msg = ZallezoPlatformMessage("weather", null, "requestPermission", null, null)
            // The call result is discarded. Any throw from building or sending the message goes to
            // onFailure and is logged at debug level.
            ZallezoPlatformApiClient.getInstance().call(msg)
        }.onFailure {
            Log.d(TAG, it.stackTraceToString())
        }
    }

    override fun refresh() {
        Log.d(TAG, "refresh: pid=${Binder.getCallingPid()}")
        runCatching {
            val msg = ZallezoPlatformMessage("weather", null, "refresh", null, null)
            ZallezoPlatformApiClient.getInstance().call(msg)
        }.onFailure {
            Log.d(TAG, it.stackTraceToString())
        }
    }

    companion object {
        private const val TAG = "WeatherProxy"
        /**
         * Created eagerly together with the companion, so getInstance returns this same object on
         * every call.
         */
        private val instance: WeatherProxy = WeatherProxy()

        @JvmStatic
        fun getInstance(): WeatherProxy {
            return instance
        }
    }
}
