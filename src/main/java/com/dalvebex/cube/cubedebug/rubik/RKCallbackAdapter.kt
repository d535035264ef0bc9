/*
 * Relays a platform-19 HTTP response to RKHttpService.sendCallback under the callback ID given at
 * construction, widening the Int code to Long and passing the other fields on as received.
 */
package com.dalvebex.cube.cubedebug.rubik

import com.dalvebex.cube.cubedebug.rubik.platform19.RKHttpServicePlatform19

class RKCallbackAdapter(private val callbackID: Long) : RKHttpServicePlatform19.RKCallback {

    override fun onResponse(
        success: Boolean,
        code: Int,
        errorMsg: String?,
        data: String?,
        status: Int,
        headers: String?,
    ) {
        RKHttpService.sendCallback(callbackID,
            success,
            code.toLong(),
            errorMsg,
            data,
            status,
            headers)
    }
}
