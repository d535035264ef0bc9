/*
 * Collects the integer ids of value-change notifications, with each area's constants in its own
 * nested object. The ids are also kept in idSet, so isContains can tell known ids from unknown
 * ones.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.functionvalue

/**
 * 数值变化ID
 *
 */
object FunctionValueChangedId {

    /**
     * Each new id constant must also be listed here, or isContains returns false for it.
     */
    private val idSet = setOf(
        Test.TEST_ID,

        CubeSpace.CUSTOM_THEME_ID,

        EnergyCenter.ENERGY_DATA_ID,

        VehicleCondition.VEHICLE_DATA_ID,

        Display.THEME_CHANGE_ID,

        SIGNAL.SIGNAL_CALLBACK_ID,
    )

    /**
     * For example, isContains(0x4001) is true because of Display.THEME_CHANGE_ID, while
     * isContains(0x4002) is false.
     */
    fun isContains(functionValueChangedId: Int) = idSet.contains(functionValueChangedId)

    object Test {
        /**
         * 测试类型
         */
        const val TEST_ID = 1
    }

    object CubeSpace {
        /**
         * 自定义主题有变化
         */
        const val CUSTOM_THEME_ID = 0x1001
    }

    object EnergyCenter {
        /**
         * 车辆能量数据
         */
        const val ENERGY_DATA_ID = 0x2001
    }

    /**
     * 车况
     */
    object VehicleCondition {
        /**
         * 车辆状态数据
         */
        const val VEHICLE_DATA_ID = 0x3001
    }

    object Display {
        /**
         * 主题变化
         */
        const val THEME_CHANGE_ID = 0x4001
    }

    object SIGNAL {
        /**
         * 信号值回调
         */
        const val SIGNAL_CALLBACK_ID = 0x5001
    }
}
