/*
 * Carries the calling app's package name and a function-value-changed id. with() makes an empty
 * instance and create fills both, so the fields stay at 0 and empty until create runs.
 */
package com.jallaza.pma.settings.remote.biz.interf

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.utils.AppUtils

class FunctionValueChangedRequestCallback {

    var functionValueChangedId: Int = 0
        private set

    var packageName: String = ""
        private set

    fun create(functionValueChangedId: Int) =
        apply {
            packageName = AppUtils.getAppPackageName(CarSettingsRemote.default.getContext())
            this.functionValueChangedId = functionValueChangedId
        }

    companion object {
        fun with() = FunctionValueChangedRequestCallback()
    }

}
