/*
 * Declares a client callback registration for function value changes; the AidlClassId annotation
 * carries the fully qualified path of FunctionValueChangedClientManager.
 */
package com.jallaza.pma.settings.remote.biz.client.interf.functionvalue

import com.jallaza.pma.settings.remote.annotion.AidlClassId
import com.jallaza.pma.settings.remote.biz.interf.FunctionValueChangedResponseCallback

@AidlClassId(pathArray = ["com.jallaza.pma.settings.remote.biz.client.remote.functionvalue.FunctionValueChangedClientManager"])
interface IFunctionValueChangedClientManager {
    fun setFunctionValue(response: FunctionValueChangedResponseCallback)
}
