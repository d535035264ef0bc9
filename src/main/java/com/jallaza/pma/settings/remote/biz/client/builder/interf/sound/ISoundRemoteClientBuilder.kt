/*
 * Declares the sound request contract. Its one method takes a target type and a progress value for
 * the equalizer.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.sound

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder

interface ISoundRemoteClientBuilder<R>: IAbstractRemoteClientBuilder<R>{
    /**
     * [type] 设置目标
     * [progress] 进度
     */
    fun processEqualizeHighData(type: Int , progress: Int): CarSettingsRemote.Builder<R>
}
