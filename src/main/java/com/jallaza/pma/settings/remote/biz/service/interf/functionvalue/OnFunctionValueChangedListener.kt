package com.jallaza.pma.settings.remote.biz.service.interf.functionvalue

/**
 * 数值变化监听器
 *
 */
interface OnFunctionValueChangedListener {

    /**
     * 数值变化回调
     *
     * @param functionValueChangedId 具体数值回调ID
     * @param version 数据版本号
     * @param data 具体数值
     */
    fun onFunctionValueChanged(functionValueChangedId: Int, version: Int, data: String)
}
