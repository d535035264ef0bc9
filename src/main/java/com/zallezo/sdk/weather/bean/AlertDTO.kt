/*
 * Holds one weather alert as an immutable record that can be written to a Parcel and carries the
 * SDK's keep and protobuf annotations. Every field is nullable, so consumers must handle absent
 * values.
 */
package com.zallezo.sdk.weather.bean

import android.os.Parcelable
import com.zallezo.sdk.base.annotation.KeepSDK
import com.zallezo.sdk.base.proto.annotation.ProtobufClass
import kotlinx.parcelize.Parcelize

@KeepSDK
@Parcelize
@ProtobufClass
data class AlertDTO(
    val alertLevel: String?,
    val alertName: String?,
    val content: String?,
    val dealTime: String?,
    val infoId: Int?,
    val landDefenseId: String?,
    val portDefenseId: String?,
    val pubTime: String?,
    val title: String?
) : Parcelable
