/*
 * Declares the display calls implemented by DisplayRemoteClientBuilder: theme, auto-switch flag,
 * theme schedule times, backlight brightness and system language. Unlike the connect interface, no
 * parameter has a default, so every argument must be given.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.display

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.language.ZallezoLanguageManager

interface IDisplayRemoteClientBuilder<R> : IAbstractRemoteClientBuilder<R> {

    fun changeTheme(type: Int): CarSettingsRemote.Builder<R>

    fun setCsdAuto(isAuto: Boolean): CarSettingsRemote.Builder<R>

    fun getCurrentTheme(): CarSettingsRemote.Builder<R>

    fun getThemeAutoStartTime(): CarSettingsRemote.Builder<R>

    fun getThemeAutoEndTime(): CarSettingsRemote.Builder<R>

    fun setBrightnessBacklight(value: Float):CarSettingsRemote.Builder<R>

    fun getBrightnessBacklight(): CarSettingsRemote.Builder<R>

    fun getSystemLanguageList(): CarSettingsRemote.Builder<R>

    /**
     * Takes ZallezoLanguageManager.ZallezoLanguage, which ties this interface to that language
     * type.
     */
    fun setSystemLanguage(language: ZallezoLanguageManager.ZallezoLanguage): CarSettingsRemote.Builder<R>
}
