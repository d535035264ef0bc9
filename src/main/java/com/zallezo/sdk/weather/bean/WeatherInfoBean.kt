/*
 * Weather snapshot carried across processes by `IWeatherAPICallback`; `@Parcelize` supplies the
 * `CREATOR` and `writeToParcel` it calls. Every top-level part is nullable, so a reply may lack
 * any of them.
 */
package com.zallezo.sdk.weather.bean

import android.os.Parcelable
import com.zallezo.sdk.base.annotation.KeepSDK
import com.zallezo.sdk.base.proto.annotation.ProtobufClass
import kotlinx.parcelize.Parcelize

/**
 * 天气：位置、实况、空气质量与预警。
 */
@KeepSDK
@Parcelize
@ProtobufClass
data class WeatherInfoBean(
    val location: ZallezoLocation?,
    val current: CurrentDTO?,
    val aqi: AqiDTO?,
    val alerts: List<AlertDTO>?
) : Parcelable {

    /**
     * Builds an instance with all four parts null.
     */
    constructor() : this(null, null, null, null)

    /**
     * 实况：温度、当日最低与最高温度、紫外线指数、天气描述与天气代码。
     */
    @KeepSDK
    @Parcelize
    @ProtobufClass
    data class CurrentDTO(
        val temp: Double?,
        val tempLow: Double,
        val tempHigh: Double,
        val uvi: Int?,
        val weather: String?,
        val weatherId: Int
    ) : Parcelable

    /**
     * 空气质量指数。
     */
    @KeepSDK
    @Parcelize
    @ProtobufClass
    data class AqiDTO(val aqi: Int?) : Parcelable
}
