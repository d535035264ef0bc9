/*
 * Builds a seat request: switchMode records a function id, then mode and customType, in
 * remoteRequest and returns the shared builder for chaining.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.seat

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest

class SeatRemoteClientBuilder<R>(private val builder: CarSettingsRemote.Builder<R>): ISeatRemoteClientBuilder<R> {
    override val remoteRequest = RemoteClientRequest<R>()

    /**
     * @param mode 模式/样式
     * @param customType 自定义样式
     */
    override fun switchMode(mode: Int, customType: Int?): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 65536
        remoteRequest.params.add(mode)
        // A null customType becomes 0, so params always gets two entries; switchMode(2, null)
        // gives [2, 0].
        remoteRequest.params.add(customType ?: 0)
        return builder
    }
}
