/*
 * Passes the service's current forecasts to its forecast callback, if one is set.
 */
package com.zallezo.weather.model

/**
 * @description: forecast callback task
 */
internal class ForecastCallbackTask(
    private val service: WeatherService,
) {
    fun run() {
        service.forecastCallback?.invoke(service.forecasts)
    }
}
