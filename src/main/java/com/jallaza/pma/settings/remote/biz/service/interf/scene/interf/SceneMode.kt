package com.jallaza.pma.settings.remote.biz.service.interf.scene.interf

/**
 * 驾驶场景模式
 */
object SceneMode {
    /**
     * Values 0 to 10 follow the order listed in SceneModeMonitor; keep both in step.
     */
    const val THEATER = 0 // 座舱影院
    const val REST = 1    // 休息
    const val GAME = 2 // 游戏
    const val PET = 3 // 宠物
    const val PARK_COMFORT = 4 // 驻车舒适
    const val CAR_WASH: Int = 5 //洗车模式
    const val CAMP = 6 // 露营模式
    const val MEETING = 7 // 会议模式
    const val GUEST = 8 // 来宾模式
    const val PRIVACY = 9 // 私享模式
    const val TRACELESS = 10 // 无痕模式
    const val UNKNOWN = -1
}
