package com.jallaza.pma.settings.remote.biz.service.builder.interf

/**
 * CarSettings Function Id 汇总表
 * 请注意：接口编号不能重复。
 */
object ServiceFunctionId {

    /**
     * 默认的无效 Id
     */
    const val DEFAULT_ID = 0

    /**
     * 1.场景模式接口
     */
    object SceneMode {

        /**
         * 场景模式切换回调
         */
        const val SCENE_MODE_OBSERVER_CHANGE_CALLBACK_ID = 0x3003


        /**
         * 场景切换回调
         */
        const val SCENE_OBSERVER_CHANGE_CALLBACK_ID = 0x3002


        /**
         * 当前场景切换回调
         */
        const val SCENE_SWITCH_CALLBACK_ID = 0x3000


        /**
         * 屏幕关闭切换回调
         */
        const val SCREEN_OFF_SWITCH_CALLBACK_ID = 0x3001


    }


    /**
     * 2.功能值变化接口
     */
    object FunctionValueChanged {

        /**
         * 功能值变化回调
         */
        const val FUNCTION_VALUE_CHANGED_CALLBACK_ID = 0x4000
    }

    /**
     * 3.座椅管理接口
     */
    object Seat {

        /**
         * 座椅模式切换回调
         */
        const val MODE_SWITCH_CALLBACK_ID = 0x5000
    }


}
