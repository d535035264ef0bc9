/*
 * Declares the function-value setter. version defaults to 0, and because it comes before data, a
 * caller that leaves it out must pass data by name.
 */
package com.jallaza.pma.settings.remote.biz.service.builder.interf.functionvalue

import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote
import com.jallaza.pma.settings.remote.biz.service.builder.interf.IAbstractRemoteServiceBuilder

interface IFunctionValueChangedRemoteServiceBuilder<R> : IAbstractRemoteServiceBuilder<R> {

    /**
     * 设置功能值变化回调
     * [functionValueChangedId]:条件语句 id
     * [version]:条件语句版本
     * [data]:条件语句
     */
    fun setFunctionValue(
        functionValueChangedId: Int,
        version: Int = 0,
        data: String
    ): CarSettingsInternalServiceRemote.Builder<R>

}
