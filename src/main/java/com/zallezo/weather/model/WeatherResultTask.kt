/*
 * Sends a weather result code to the shared service's callbacks. The retryAllowed flag, which is
 * false after any of these branches runs, decides whether an error waits before it is reported.
 */
package com.zallezo.weather.model

import com.zallezo.sdk.weather.bean.WeatherInfoBean
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class WeatherResultTask(
    private val resultCode: Int,
    private val service: WeatherService,
    private val weatherInfo: WeatherInfoBean
) {
    fun run() {
        when (resultCode) {
            200 -> {
                service.weatherCallback?.invoke(weatherInfo)
                service.retryAllowed = false
            }

            402 -> {
                service.retryAllowed = false
                service.errorCallback?.invoke(resultCode)
            }

            else -> {
                // While retryAllowed is set, the error is held for 30 seconds and the flag is
                // cleared, so later failures report at once. The job is kept in refreshJob.
                service.refreshJob = service.launch {
                    if (service.retryAllowed) {
                        delay(30.seconds)
                        service.retryAllowed = false
                    }
                    service.errorCallback?.invoke(resultCode)
                }
            }
        }
    }
}
