/*
 * Identifies one outgoing request by calling app package, function id and a token. The private
 * constructor leaves with() followed by create as the way to build one.
 */
package com.jallaza.pma.settings.remote.biz.interf

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.utils.AppUtils
import java.util.UUID

class RequestCallback private constructor() {

    var packageName: String = ""
        private set

    var requestToken: String = ""
        private set

    var functionId: Int = 0
        private set

    fun create(functionId: Int) =
        apply {
            packageName = AppUtils.getAppPackageName(CarSettingsRemote.default.getContext())
            // Each create call draws a fresh random UUID, so calling create twice on one object
            // replaces its token.
            requestToken = UUID.randomUUID().toString()
            this.functionId = functionId
        }

    companion object {
        fun with() = RequestCallback()
    }

}
