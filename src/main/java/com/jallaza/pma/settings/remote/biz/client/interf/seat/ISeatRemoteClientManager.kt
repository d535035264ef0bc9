/*
 * Declares the one seat callback that SeatRemoteClientManager implements; the annotation names
 * that implementing class by its full path.
 */
package com.jallaza.pma.settings.remote.biz.client.interf.seat

import com.jallaza.pma.settings.remote.annotion.AidlClassId
import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback

@AidlClassId(pathArray = ["com.jallaza.pma.settings.remote.biz.client.remote.seat.SeatRemoteClientManager"])
interface ISeatRemoteClientManager {
    fun modeSwitchCallback(response: ResponseCallback)
}
