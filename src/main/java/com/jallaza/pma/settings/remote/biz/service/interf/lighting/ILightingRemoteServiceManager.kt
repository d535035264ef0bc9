/*
 * Declares one remote call that switches the lighting theme music by an integer index, bound by
 * annotation to one remote class path.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.lighting

import com.jallaza.pma.settings.remote.annotion.AidlClassId

@AidlClassId(pathArray = ["com.jallaza.pma.settings.remote.lighting.LightingRemoteManager"])
interface ILightingRemoteServiceManager {

    fun switchLightThemeMusic(index: Int)
}
