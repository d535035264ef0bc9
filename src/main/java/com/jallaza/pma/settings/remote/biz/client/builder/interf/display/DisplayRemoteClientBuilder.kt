/*
 * Turns display-settings calls into a function id plus arguments on one shared remoteRequest,
 * returning the outer CarSettingsRemote.Builder so calls chain. Setters append their single
 * argument to params; the getters (current theme, auto start and end time, backlight, language
 * list) only set functionId. The ids run from 4096 to 4104 but not in method order, so match them
 * by value rather than by position.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.display

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.language.ZallezoLanguageManager

class DisplayRemoteClientBuilder<R> constructor(private val builder: CarSettingsRemote.Builder<R>) :
    IDisplayRemoteClientBuilder<R> {
    override var remoteRequest = RemoteClientRequest<R>()
        private set

    override fun changeTheme(type: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 4096
            params.add(type)
        }
        return builder
    }

    /**
     * The Boolean goes into params as is, alongside Int, Float and ZallezoLanguage values in other
     * methods, so params takes mixed element types.
     */
    override fun setCsdAuto(isAuto: Boolean): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 4098
            params.add(isAuto)
        }
        return builder
    }

    override fun getCurrentTheme(): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 4097
        }
        return builder
    }

    override fun getThemeAutoStartTime(): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 4099
        }
        return builder
    }

    override fun getThemeAutoEndTime(): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 4100
        }
        return builder
    }

    override fun setBrightnessBacklight(value: Float): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 4101
            params.add(value)
        }
        return builder
    }

    override fun getBrightnessBacklight(): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 4102
        }
        return builder
    }

    override fun getSystemLanguageList(): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 4103
        }
        return builder
    }

    /**
     * The language object itself is appended, not a code or name taken from it.
     */
    override fun setSystemLanguage(language: ZallezoLanguageManager.ZallezoLanguage): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 4104
            params.add(language)
        }
        return builder
    }
}
