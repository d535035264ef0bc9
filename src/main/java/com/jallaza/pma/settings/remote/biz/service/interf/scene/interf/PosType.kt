/*
 * Seat positions form a 4-bit mask: each single seat owns one bit, and every combined value is the
 * OR of its seats. For example, FRONT_ALL 0b0011 = DRIVER 0b0001 | PASSENGER 0b0010.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.scene.interf

/**
 * 进入/退出场景模式的位置信息
 */
object PosType {
    const val NONE = 0b0000 // 没有位置信息
    const val DRIVER = 0b0001
    const val PASSENGER = 0b0010
    const val ROW2_LEFT = 0b0100
    const val ROW2_RIGHT = 0b1000
    const val FRONT_ALL = 0b0011
    const val ROW2_ALL = 0b1100
    const val DRIVER_AND_ROW2_LEFT = 0b0101
    const val DRIVER_AND_ROW2_RIGHT = 0b1001
    const val PASSENGER_AND_ROW2_LEFT = 0b0110
    const val PASSENGER_AND_ROW2_RIGHT = 0b1010
    const val FRONT_ALL_AND_ROW2_LEFT = 0b0111
    const val FRONT_ALL_AND_ROW2_RIGHT = 0b1011
    const val DRIVER_AND_ROW2_ALL = 0b1101
    const val PASSENGER_AND_ROW2_ALL = 0b1110
    const val ALL = 0b1111

    /**
     * -1 has every bit set in two's complement, so check for it before any bitwise seat test.
     */
    const val UNKNOWN = -1
}
