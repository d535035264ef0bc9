/*
 * Builds cube-space theme requests: each method sets functionId on the shared remoteRequest,
 * appends any argument to params, and returns the outer builder for chaining.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.cube

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest

class CubeSpaceRemoteClientBuilder<R> constructor(private val builder: CarSettingsRemote.Builder<R>) :
    ICubeSpaceRemoteClientBuilder<R> {
    /**
     * The private setter keeps this instance fixed; getCustomThemeList adds no params, so its call
     * sets only functionId 24576.
     */
    override var remoteRequest = RemoteClientRequest<R>()
        private set

    override fun getCustomThemeList(): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 24576
        }
        return builder
    }

    override fun activateCustomTheme(themeId: String): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 24577
            params.add(themeId)
        }
        return builder
    }
}
