/*
 * Requests life-index data for a pid under "getLifeIndex" and forwards the LifeIndexList reply to
 * a stored LifeIndexListener while this binder is alive. The asyncCall lambda reports with an
 * empty LifeIndexList.
 */
package com.zallezo.sdk.weather.binder

import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil
import com.zallezo.sdk.weather.asyncCall
import com.zallezo.sdk.weather.bean.LifeIndexList
import com.zallezo.sdk.weather.callback.LifeIndexListener
import com.zallezo.sdk.weather.callback.RaldeNoIndexListener

class RaldeNoIndexBinder : RaldeNoIndexListener.Stub() {
    private var callback: LifeIndexListener? = null

    fun call(pid: Int, callback: LifeIndexListener) {
        // One listener is held per binder. A later call replaces it.
        this.callback = callback
        val byte2int = MsgSerializationUtil.int2ByteArray(pid)
        val ins = "getLifeIndex"
        asyncCall(this, ins, byte2int) { code, msg -> callback.callback(code, msg, LifeIndexList()) }
    }

    override fun callback(code: Int, msg: String, data: LifeIndexList) {
        // If the binder has died, the reply is dropped.
        if (this.isBinderAlive) {
            callback?.callback(code, msg, data)
        }
    }
}
