/*
 * Declares theme, backlight brightness, CSD auto mode, theme auto time and system language calls;
 * the annotation lists two remote class paths.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.display

import com.jallaza.pma.settings.remote.annotion.AidlClassId
import com.jallaza.pma.settings.remote.biz.language.ZallezoLanguageManager

@AidlClassId(
    pathArray = [
        "com.jallaza.pma.settings.remote.display.DisplayRemoteManager",
        "com.zallezo.carcontrol.multidisplay.tv.modules.display.remote.DisplayRemoteManager"
    ]
)
interface IDisplayRemoteServiceManager {
    fun getCurrentTheme(): Int?
    fun changeTheme(type: Int)

    /**
     * Members with bodies have defaults: brightness 0F, start and end times [0, 0], an empty
     * language list and setters that do nothing. An implementer that doesn't override them gets
     * these values.
     */
    fun getBrightnessBacklight(): Float? = 0F
    fun setBrightnessBacklight(value: Float) {}
    fun setCsdAuto(isAuto:Boolean)
    fun getThemeAutoStartTime(): IntArray? = intArrayOf(0, 0) as IntArray
    fun getThemeAutoEndTime(): IntArray? = intArrayOf(0, 0) as IntArray

    fun getSystemLanguageList(): List<ZallezoLanguageManager.ZallezoLanguage>? = listOf()
    fun setSystemLanguage(language: ZallezoLanguageManager.ZallezoLanguage) {}
}
