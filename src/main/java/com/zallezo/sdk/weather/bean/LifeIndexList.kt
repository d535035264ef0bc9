/*
 * Wraps life-index entries in one immutable container that can be written to a Parcel and is
 * annotated for protobuf; every field of each entry is nullable.
 */
package com.zallezo.sdk.weather.bean

import android.os.Parcelable
import com.zallezo.sdk.base.annotation.KeepSDK
import com.zallezo.sdk.base.proto.annotation.ProtobufClass
import kotlinx.parcelize.Parcelize

@KeepSDK
@Parcelize
@ProtobufClass
data class LifeIndexList(val index:List<LifeIndexBean>):Parcelable{

    /**
     * Builds an instance with an empty list, so constructing it without arguments still gives a
     * non-null index.
     */
    constructor(): this(emptyList())

    @KeepSDK
    @Parcelize
    @ProtobufClass
    data class LifeIndexBean(
        val indexDesc: String?,
        val indexLevel: Int?,
        val indexLevelDesc: String?,
        val indexType: String?,
        val indexTypeId: Int?,
        val predictDate: String?,
        val updateTime: String?
    ):Parcelable
}
