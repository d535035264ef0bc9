/*
 * Integer codes for which front seats may enter a scene mode: 0 allows entry, and 4, 5 and 6 block
 * the driver, the passenger or the front row.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.scene.interf

object SceneModeEnableType {
    /**
     * 位置可 进入的模式
     */
    const val ENABLE = 0

    /**
     * 仅副驾可用（主驾禁止）
     */
    const val DRIVER_DISABLE = 4

    /**
     * 仅主驾可用（副驾禁止）
     */
    const val PASSENGER_DISABLE = 5
    /**
     * 前排禁止进入（至少一个位置可以进入该模式）
     */
    const val FRONT_DISABLE = 6
}
