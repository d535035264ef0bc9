/*
 * Sorts integer weather ids into named weather categories, with each constant holding its own ids
 * in an IntArray. The enum can be written to a Parcel and is annotated for protobuf like the other
 * beans. No lookup is declared here, so callers find a category by scanning each constant's array
 * for an id.
 */
package com.zallezo.sdk.weather.bean

import android.os.Parcelable
import com.zallezo.sdk.base.annotation.KeepSDK
import com.zallezo.sdk.base.proto.annotation.ProtobufClass
import kotlinx.parcelize.Parcelize

@KeepSDK
@Parcelize
@ProtobufClass
enum class WeatherType(val weatherIds: IntArray) : Parcelable {
    /**
     * A category's ids need not be contiguous: CLOUDY holds 8 through 12 plus 80 through 82, so
     * membership has to be tested against the whole array, not a min..max range.
     */
    SUNNY(intArrayOf(1, 2, 3, 4, 5, 6, 7)), //晴
    CLOUDY(intArrayOf(8, 9, 10, 11, 12, 80, 81, 82)), //云
    OVERCAST(intArrayOf(13, 14, 36, 85)), //阴
    Foggy(intArrayOf(26, 27, 28, 83, 84)), //雾
    Shower(intArrayOf(15, 16, 17, 18, 19, 20, 21, 22, 23, 86)), //阵雨
    RAIN_S(intArrayOf(51, 52, 66)), //小雨
    RAIN_M(intArrayOf(53, 67, 78)), //中雨
    RAIN_L(intArrayOf(54, 68)), //大雨
    RAIN_XL(intArrayOf(55)), //暴雨
    RAIN_XXL(intArrayOf(56, 68, 70)), //大暴雨
    RAIN_XXXL(intArrayOf(57)), //特大暴雨

    SNOW_SHOWER(intArrayOf(24, 25)), //阵雪
    SNOW_S(intArrayOf(58, 59, 71, 72, 73)), //小雪
    SNOW_M(intArrayOf(60, 61, 58)), //中雪
    SNOW_L(intArrayOf(62, 74, 75, 76)), //大雪
    SNOW_XL(intArrayOf(63)), //暴雪

    FLOATING_DUST(intArrayOf(30)), //浮尘
    DUST_DEVIL(intArrayOf(31)),
    SAND_BLOWING(intArrayOf(32)), //起沙
    SANDSTORM(intArrayOf(29)), //沙尘暴
    SANDSTORM_L(intArrayOf(33)), //强沙尘暴

    HAZE(intArrayOf(34, 35, 79)), //霾

    THUNDER(intArrayOf(42)), //雷
    THUNDERSTORM(intArrayOf(43)), //雷暴
    THUNDERSHOWER(intArrayOf(37, 38, 39, 40, 41, 87, 88, 89, 90)), //雷阵雨
    THUNDER_HAZE(intArrayOf(44, 45)),

    HAIL(intArrayOf(46)),
    HAIL_PARTICLE(intArrayOf(47)), //冰粒直径小于5.0毫米
    HAIL_ACIFORM(intArrayOf(48)), //冰花

    RAIN_SNOW(intArrayOf(49, 50)),
    RAIN_ICE(intArrayOf(64, 65)),
    /**
     * Each combined "X to Y" category holds a single id from 91 to 94, kept apart from the ids of
     * the intensities it spans.
     */
    RAIN_S2M(intArrayOf(91)), //小到中雨
    RAIN_M2L(intArrayOf(92)), //中到大雨
    RAIN_L2X(intArrayOf(93)), //大到暴雨
    SNOW_S2M(intArrayOf(94)), //小到中雪
}
