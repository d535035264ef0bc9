/*
 * Declares the two cube-space theme calls; CubeSpaceRemoteClientBuilder implements both by setting
 * a function id and returning the outer builder.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.cube

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder

interface ICubeSpaceRemoteClientBuilder<R> : IAbstractRemoteClientBuilder<R> {

    fun getCustomThemeList(): CarSettingsRemote.Builder<R>

    fun activateCustomTheme(themeId: String): CarSettingsRemote.Builder<R>
}
