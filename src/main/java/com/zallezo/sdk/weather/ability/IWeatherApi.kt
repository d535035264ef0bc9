/*
 * Declares the weather capability: a permission request, a refresh, and queries for weather,
 * forecast and life indices, either with no area argument through a listener type or for a named
 * area through a callback type. No method returns a value, so results arrive only through the
 * object passed in.
 */
package com.zallezo.sdk.weather.ability

import com.zallezo.sdk.base.annotation.KeepSDK
import com.zallezo.sdk.weather.callback.ForecastListener
import com.zallezo.sdk.weather.callback.ILifeIndexCallback
import com.zallezo.sdk.weather.callback.IForecastCallback
import com.zallezo.sdk.weather.callback.IWeatherCallback
import com.zallezo.sdk.weather.callback.LifeIndexListener
import com.zallezo.sdk.weather.callback.WeatherListener

@KeepSDK
interface IWeatherApi {

    fun requestPermission()

    fun refresh()

    /**
     * 获取车辆位置，天气数据
     *
     */
    fun getWeather(callback: WeatherListener)


    //根据传的城市名获取该城市天气
    fun getWeatherByAreaName(areaName: String, callback: IWeatherCallback)


    fun getRecentWeather(areaName: String, callback: IForecastCallback)

    fun getForecast(callback: ForecastListener)

    fun getLifeIndex(callback: LifeIndexListener)

    fun queryIndex(areaName: String, callback: ILifeIndexCallback)
}
