/*
 * Requests index data for a pid under "queryIndex" and relays the LifeIndexList reply to a stored
 * ILifeIndexCallback, but only while this binder is alive. The lambda passed to asyncCall reports
 * with an empty LifeIndexList.
 */
package com.zallezo.sdk.weather.binder

import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil
import com.zallezo.sdk.weather.asyncCall
import com.zallezo.sdk.weather.bean.LifeIndexList
import com.zallezo.sdk.weather.callback.ILifeIndexAPICallback
import com.zallezo.sdk.weather.callback.ILifeIndexCallback

class ILifeIndexBinder : ILifeIndexAPICallback.Stub() {
    private var callback: ILifeIndexCallback? = null
    fun call(pid: Int, callback: ILifeIndexCallback) {
        // This overwrites the listener from any earlier call on the same binder.
        this.callback = callback
        val byte2int = MsgSerializationUtil.int2ByteArray(pid)
        val ins = "queryIndex"
        asyncCall(this, ins, byte2int) { code, msg -> callback.callback(code, msg, LifeIndexList()) }
    }

    override fun callback(code: Int, message: String, data: LifeIndexList) {
        // When the binder is dead, the reply is silently discarded.
        if (this.isBinderAlive) {
            callback?.callback(code, message, data)
        }
    }
}
