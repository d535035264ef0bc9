/*
 * Holds only string key names for scene-mode state, with no reading or writing of values. It has
 * one key per mode and a matching _ENABLE key per mode, four keys for a mode transition in
 * progress, a park-comfort end-time key and a theater lighting-music switch.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.scene.interf

object SceneModeMonitor {
    // 0-主题，1-休息，2-游戏，3-宠物，4-驻车 5 洗车 6 露营 7 会议 8 来宾 9 私享 10 无痕
    const val THEATER_MODE = "zallezo_bs_theater_mode"
    const val REST_MODE = "zallezo_bs_rest_mode"
    const val GAME_MODE = "zallezo_bs_game_mode"
    const val PET_MODE = "zallezo_bs_pet_mode"
    const val PARK_MODE = "zallezo_bs_park_mode"
    const val WASH_MODE = "zallezo_bs_wash_mode"
    const val CAMP_MODE = "zallezo_bs_camp_mode"
    const val MEETING_MODE = "zallezo_bs_meeting_mode"
    const val GUEST_MODE = "zallezo_bs_guest_mode"
    const val PRIVACY_MODE = "zallezo_bs_privacy_mode"
    /**
     * SCREEN_MODE matches no SceneMode constant; it pairs with SCREEN_MODE_ENABLE below.
     */
    const val SCREEN_MODE = "zallezo_bs_screen_mode"
    /**
     * These four keys split a transition by direction (entering or exiting) and by what they hold
     * (seat position or enable state).
     */
    const val EXIST_EXITING_MODE_POS = "zallezo_exist_exiting_mode_pos"
    const val EXIST_ENTERING_MODE_POS = "zallezo_exist_entering_mode_pos"
    const val EXIST_EXITING_MODE_ENABLE = "zallezo_exist_exiting_mode_enable"
    const val EXIST_ENTERING_MODE_ENABLE = "zallezo_exist_entering_mode_enable"
    // 驻车舒适模式结束时间, 0 - 驻车舒适模式不存在
    const val PARK_COMFORT_END_TIME = "zallezo_bs_park_comfort_end_time"

    // 0 - disable, 1 - enable
    const val THEATER_MODE_ENABLE = "zallezo_bs_theater_mode_enable"
    /**
     * Each mode key has an _ENABLE twin with the same prefix, e.g. REST_MODE to REST_MODE_ENABLE.
     * The 0/1 disable/enable coding is the reverse of the music switch below, where 0 means on.
     */
    const val REST_MODE_ENABLE = "zallezo_bs_rest_mode_enable"
    const val GAME_MODE_ENABLE = "zallezo_bs_game_mode_enable"
    const val PET_MODE_ENABLE = "zallezo_bs_pet_mode_enable"
    const val PARK_MODE_ENABLE = "zallezo_bs_park_mode_enable"
    const val WASH_MODE_ENABLE = "zallezo_bs_wash_mode_enable"
    const val CAMP_MODE_ENABLE = "zallezo_bs_camp_mode_enable"
    const val MEETING_MODE_ENABLE = "zallezo_bs_meeting_mode_enable"
    const val GUEST_MODE_ENABLE = "zallezo_bs_guest_mode_enable"
    const val PRIVACY_MODE_ENABLE = "zallezo_bs_privacy_mode_enable"

    // 影院模式灯光随动音乐开关，0-开 1-关
    const val THEATER_RELEVANCY_MUSIC = "zallezo_bs_theater_mode_relevance_music"
    /**
     * Pairs with SCREEN_MODE, though it is declared apart from the other _ENABLE keys.
     */
    const val SCREEN_MODE_ENABLE = "zallezo_bs_screen_mode_enable"
}
