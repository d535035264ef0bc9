/*
 * 3-bit mask over CSD 1, DIM 2 and HUD 4; e.g. DIM_HUD 6 = 2|4, and ALL_ON 7 sets every bit.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.scene.interf

/**
 * 息屏点位
 */
object ScreenOffPosition {
    const val ALL_OFF = 0
    const val CSD = 1
    /**
     * 全主副息屏
     */
    const val DIM = 2
    const val DIM_CSD = 3
    const val HUD = 4
    const val CSD_HUD = 5
    const val DIM_HUD = 6
    const val ALL_ON = 7
}
