/*
 * Declares the seat request contract: switchMode picks a seat mode, and customType defaults to 0
 * when the caller leaves it out.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.seat

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder

interface ISeatRemoteClientBuilder<R>: IAbstractRemoteClientBuilder<R> {

    /**
     * @param mode 模式/样式
     * @param customType 自定义样式
     */
    fun switchMode(mode: Int, customType: Int? = 0): CarSettingsRemote.Builder<R>
}
