/*
 * Carries a location as city, area and altitude across processes, both as a Parcelable and as a
 * protobuf class.
 */
package com.zallezo.sdk.weather.bean

import android.os.Parcelable
import com.zallezo.sdk.base.annotation.KeepSDK
import com.zallezo.sdk.base.proto.annotation.ProtobufClass
import kotlinx.parcelize.Parcelize

/**
 * 位置信息：城市、区域与海拔。
 * `writeToParcel` 与 `CREATOR` 由 Parcelize 生成，按 city、area、altitude 顺序读写。
 */
@KeepSDK
@Parcelize
@ProtobufClass
data class ZallezoLocation(val city: String, val area: String, val altitude: Double) : Parcelable {

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
