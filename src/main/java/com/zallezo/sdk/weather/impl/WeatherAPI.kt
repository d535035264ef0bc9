/*
 * Abstract SDK entry point for the weather ability, combining ZallezoAPIBase with IWeatherApi; the
 * static get() returns whatever WeatherProxy.getInstance() supplies.
 */
package com.zallezo.sdk.weather.impl

import com.zallezo.sdk.base.ZallezoAPIBase
import com.zallezo.sdk.base.annotation.KeepSDK
import com.zallezo.sdk.weather.WeatherProxy
import com.zallezo.sdk.weather.ability.IWeatherApi

@KeepSDK
abstract class WeatherAPI : ZallezoAPIBase(), IWeatherApi {

    @KeepSDK
    companion object {
        @JvmStatic
        @JvmName("get")
        fun get(): WeatherAPI = WeatherProxy.getInstance()
    }
}
