/*
 * Declares a call that reads the custom theme list as a nullable string and one that activates a
 * theme by id.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.cube

import com.jallaza.pma.settings.remote.annotion.AidlClassId

@AidlClassId(pathArray = ["com.jallaza.pma.settings.cube.remote.CubeSpaceRemoteManager"])
interface ICubeSpaceRemoteServiceManager {
    fun getCustomThemeList(): String?

    fun activateCustomTheme(themeId: String): Unit
}
