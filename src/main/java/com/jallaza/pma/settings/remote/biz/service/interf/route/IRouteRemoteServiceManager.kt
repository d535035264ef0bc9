/*
 * Declares one generic remote call that takes a path and an optional parameter map, and returns
 * raw bytes or null.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.route

import com.jallaza.pma.settings.remote.annotion.AidlClassId

@AidlClassId(pathArray = ["com.zallezo.car.control.remote.RouteRemoteManager"])
interface IRouteRemoteServiceManager {

    fun call(path: String, params: Map<String, Any?>?): ByteArray?
}
