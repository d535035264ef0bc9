/*
 * Daily forecast list that can cross processes. `@Parcelize` generates the `CREATOR` and
 * `writeToParcel` that the forecast binder callbacks call.
 */
package com.zallezo.sdk.weather.bean

import android.os.Parcelable
import com.zallezo.sdk.base.annotation.KeepSDK
import com.zallezo.sdk.base.proto.annotation.ProtobufClass
import kotlinx.parcelize.Parcelize

/**
 * 逐日预报。
 */
@KeepSDK
@Parcelize
@ProtobufClass
data class ForecastBean(val daily: List<DailyDTO>) : Parcelable {

    /**
     * The no-argument form gives an empty daily list, because `daily` itself cannot be null.
     */
    constructor() : this(emptyList())

    /**
     * 一天的预报：日期（yyyy-MM-dd）、最低与最高温度、白天的天气代码。
     */
    @KeepSDK
    @Parcelize
    @ProtobufClass
    data class DailyDTO(
        val predictDate: String?,
        val tempLow: Double?,
        val tempHigh: Double?,
        val weatherIdDay: Int
    ) : Parcelable
}
