/*
 * Declares one sound command that passes an equalizer type and a progress value; unlike the seat
 * interface, its AidlClassId annotation lists two class paths.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.sound

import com.jallaza.pma.settings.remote.annotion.AidlClassId

/**
 * @Description: 声音相关服务功能预留指令下发
 */
@AidlClassId(
    pathArray = [
        "com.jallaza.pma.settings.remote.sound.SoundRemoteManager"  ,
        "com.zallezo.carcontrol.multidisplay.tv.modules.sound.remote.DisplayRemoteManager"
                ],
)
interface ISoundRemoteServiceManager {

    /**
     * 调节高效车机声音调节的参数
     */
    fun processEqualizeHighData(type: Int, progress: Int)
}
