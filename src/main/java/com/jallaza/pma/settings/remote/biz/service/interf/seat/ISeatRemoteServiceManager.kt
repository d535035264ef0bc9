/*
 * Declares one seat command, switchMode, which takes a RequestCallback, a mode and a custom type;
 * its AidlClassId annotation lists a single class path.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.seat

import com.jallaza.pma.settings.remote.annotion.AidlClassId
import com.jallaza.pma.settings.remote.biz.interf.RequestCallback

/**
 * @Description: 座椅相关服务功能预留指令下发
 */
@AidlClassId(
    pathArray = ["com.jallaza.pma.settings.remote.seat.SeatRemoteManager"],
)
interface ISeatRemoteServiceManager {

    /**
     * 座椅模式切换
     */
    fun switchMode(requestCallback: RequestCallback, mode: Int, customType:Int)
}
