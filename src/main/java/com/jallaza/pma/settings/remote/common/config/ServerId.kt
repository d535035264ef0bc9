/*
 * Integer ids for the services ConfigManager can connect at startup.
 */
package com.jallaza.pma.settings.remote.common.config

/** 默认连接的服务 */
object ServerId {
    const val CAR_SETTINGS = 16
    const val SCENE_MODE = 17
    const val CUBE_SPACE = 18
}
