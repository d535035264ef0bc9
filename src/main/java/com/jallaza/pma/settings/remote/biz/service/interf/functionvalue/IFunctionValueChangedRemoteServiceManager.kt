package com.jallaza.pma.settings.remote.biz.service.interf.functionvalue

import com.jallaza.pma.settings.remote.annotion.AidlClassId
import com.jallaza.pma.settings.remote.biz.interf.FunctionValueChangedRequestCallback

/**
 * 监听数值变化的远程逻辑管理类
 *
 */
@AidlClassId(pathArray = ["com.jallaza.pma.settings.remote.biz.service.remote.FunctionValueChangedRemoteServiceManager"])
interface IFunctionValueChangedRemoteServiceManager {
    /***
     * 注册数值变化监听
     *
     * @param request 数值变化回调
     */
    fun registerFunctionValueChangedListener(request: FunctionValueChangedRequestCallback)

    /**
     * 反注册数值变化
     *
     * @param request 数值变化回调
     */
    fun unregisterFunctionValueChangedListener(request: FunctionValueChangedRequestCallback)
}
