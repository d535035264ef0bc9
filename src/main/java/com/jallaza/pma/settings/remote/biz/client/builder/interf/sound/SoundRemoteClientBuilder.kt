/*
 * Builds a sound request: processEqualizeHighData records a function id, then type and progress in
 * that order, and returns the shared builder.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.sound

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest

class SoundRemoteClientBuilder<R>(private val builder: CarSettingsRemote.Builder<R>): ISoundRemoteClientBuilder<R> {
    override val remoteRequest = RemoteClientRequest<R>()

    /**
     * [type] 设置目标
     * [progress] 进度
     */
    override fun processEqualizeHighData(type: Int , progress: Int): CarSettingsRemote.Builder<R>{
        remoteRequest.functionId = 41216
        // Neither value is checked or clamped here; processEqualizeHighData(1, 80) gives params
        // [1, 80].
        remoteRequest.params.add(type)
        remoteRequest.params.add(progress)
        return builder
    }
}
