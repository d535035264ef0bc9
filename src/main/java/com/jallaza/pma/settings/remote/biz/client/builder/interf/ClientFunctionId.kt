/*
 * Integer function codes that name each remote call, grouped by service into nested objects. Each
 * group takes its own hex block: Display 0x1000, Activity 0x2000, SceneMode 0x3000, Lighting
 * 0x4000, FunctionValueChanged 0x5000, CubeSpace 0x6000, EnergyCenter 0x7000, VehicleCondition
 * 0x8000, Connect 0x9000, Route 0xA000, Sound 0xA100 and Seat 0x10000. A builder writes one of
 * these into a request's functionId, as the Activity builder does with the Activity codes.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf

object ClientFunctionId {

    /**
     * Zero, below every service block in this object.
     */
    const val DEFAULT_ID = 0

    /**
     * 模式服务
     */

    object SceneMode {
        // --------------- Mode -----------------
        const val THEATER_MODE_ID = 0x3000
        const val IS_IN_THEATER_MODE_ID = 0x3001
        const val IS_THEATER_MODE_ENABLED_ID = 0x3002

        /**
         * By value, each mode runs GET at the lowest code, IS_IN one above and ENABLED two above,
         * though the declarations list ENABLED first; rest mode is 0x3003, 0x3004, 0x3005.
         */
        const val GET_REST_MODE_ID = 0x3003
        const val IS_REST_MODE_ENABLED_ID = 0x3005
        const val IS_IN_REST_MODE_ID = 0x3004

        const val GET_GAME_MODE_ID = 0x3006
        const val IS_GAME_MODE_ENABLED_ID = 0x3008
        const val IS_IN_GAME_MODE_ID = 0x3007

        /**
         * These are hex literals, so the wash codes jump from 0x3009 to 0x3010, that is from 12297
         * to 12304; 0x300A to 0x300F are not assigned in this object.
         */
        const val GET_WASH_MODE_ID = 0x3009
        const val IS_WASH_MODE_ENABLED_ID = 0x3011
        const val IS_IN_WASH_MODE_ID = 0x3010

        /**
         * Pet mode has only the IS_IN and ENABLED pair, 0x3012 and 0x3013, with no GET code.
         */
        const val IS_PET_MODE_ENABLED_ID = 0x3013
        const val IS_IN_PET_MODE_ID = 0x3012

        const val GET_PARK_COMFORT_TIME_ID = 0x3014
        const val IS_PARK_COMFORT_MODE_ENABLED_ID = 0x3016
        const val IS_IN_PARK_COMFORT_MODE_ID = 0x3015
        // --------------- Mode Extensions -----------------
        const val SET_PARK_COMFORT_TIME_ID = 0x3018
        const val SWITCH_SCENE_ID = 0x3017
        const val SWITCH_SCREEN_OFF_ID = 0x3019

        // --------------- Scene Adapter -----------------
        const val GET_MODE_POSITION_ID = 0x3021
        const val REGISTER_SCENE_OBSERVER_ID = 0x3025
        const val UNREGISTER_SCENE_OBSERVER_ID = 0x3026
        /**
         * The scene adapter codes start at REMOVE_HMI_ID, 0x3020, and run to 0x3029 without a gap.
         */
        const val REMOVE_HMI_ID = 0x3020
        const val GET_MODE_ENABLED_TYPE_ID = 0x3023
        const val IS_IN_MODE_ID = 0x3022
        const val IS_MODE_ENABLED_ID = 0x3024
        const val GET_CURRENT_MODE = 0x3027
        const val REGISTER_SCENE_MODE_OBSERVER_ID = 0x3028
        const val UNREGISTER_SCENE_MODE_OBSERVER_ID = 0x3029
    }

    /**
     * 音乐音效服务
     */

    object Sound {
        /**
         * Shares the 0xA high digit with Route, kept apart by an offset of 0x100.
         */
        const val PROCESS_EQUALIZE_HIGH_DATA_ID = 0xA100
    }

    /**
     * 目的地服务
     */

    object Route {
        const val ROUTE_ID = 0xA000
    }
    /**
     * 座椅服务
     */

    object Seat {
        /**
         * 0x10000 is 65536, the only code here above 0xFFFF.
         */
        const val SWITCH_MODE_ID = 0x10000
    }

    /**
     * 启动界面服务
     */

    object Connect {
        /**
         * 0x9001 is not assigned in Connect; the V2 dialog codes follow at 0x9004 and 0x9005.
         */
        const val SHOW_CONNECT_DIALOG_ID = 0x9000
        const val DISMISS_CONNECT_DIALOG_ID = 0x9002
        const val RESET_TCAM_ID = 0x9003

        const val SHOW_CONNECT_DIALOG_V2_ID = 0x9004
        const val DISMISS_CONNECT_DIALOG_V2_ID = 0x9005
    }

    /**
     * 3D空间主题服务
     */
    object CubeSpace {
        const val CUSTOM_THEME_LIST_ID = 0x6000
        const val ACTIVATE_CUSTOM_THEME_ID = 0x6001
    }

    /**
     * 灯光主题服务
     */

    object Lighting {
        const val SWITCH_LIGHT_THEME_MUSIC_ID = 0x4000
    }

    /**
     * 显示服务
     */
    object Display {

        // --------------- 主题 -----------------
        const val CHANGE_THEME_ID = 0x1000
        const val CURRENT_THEME_ID = 0x1001
        const val CSD_AUTO_ID = 0x1002
        const val THEME_AUTO_START_TIME_ID = 0x1003
        const val THEME_AUTO_END_TIME_ID = 0x1004
        // --------------- 背光  -----------------
        const val SET_BRIGHTNESS_BACKLIGHT_ID = 0x1005
        const val GET_BRIGHTNESS_BACKLIGHT_ID = 0x1006
        // --------------- 系统语言 -----------------
        const val GET_SYSTEM_LANGUAGE_LIST_ID = 0x1007
        const val SET_SYSTEM_LANGUAGE_ID = 0x1008
    }

    /**
     * 弹窗服务
     */
    object Activity {
        const val MIRROR_HUD_ID = 0x2000
        const val SENTINEL_ID = 0x2001
        /**
         * Same name as Connect.SHOW_CONNECT_DIALOG_ID but a different value, 0x2002 against
         * 0x9000, so references must name the service object; DISMISS_CONNECT_DIALOG_ID likewise
         * differs, 0x2004 against 0x9002.
         */
        const val SHOW_CONNECT_DIALOG_ID = 0x2002
        const val QUICK_SETTINGS_ID = 0x2003
        const val DISMISS_CONNECT_DIALOG_ID = 0x2004
    }

    /**
     * 状态改变监听器服务
     */
    object FunctionValueChanged {
        const val REGISTER_FUNCTION_VALUE_CHANGED_ID = 0x5000
        const val UNREGISTER_FUNCTION_VALUE_CHANGED_ID = 0x5001
    }

    /*****************************     车况卡片     *****************************/
    /* 车况行程 */
    /* 添加新的改变指令注意命名 */
    object VehicleCondition {
        const val GET_TRIP_CARD_DATA_ID = 0x8000
        const val GET_ENERGY_CARD_DATA_ID = 0x8001
        const val GET_TIRE_CARD_DATA = 0x8002
    }

    /*****************************     能量中心-电量按钮卡片     *****************************/
    object EnergyCenter {
        const val GET_ENERGY_DATA_ID = 0x7000
        const val OPERATE_ID = 0x7001
    }

}
