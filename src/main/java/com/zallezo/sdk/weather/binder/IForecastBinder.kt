/*
 * Requests recent weather for a pid and relays the ForecastBean reply to a stored
 * IForecastCallback. call stores the callback, packs pid into bytes and passes this stub with the
 * request name to asyncCall. The lambda passed to asyncCall reports its code and message with an
 * empty ForecastBean.
 */
package com.zallezo.sdk.weather.binder

import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil
import com.zallezo.sdk.weather.asyncCall
import com.zallezo.sdk.weather.bean.ForecastBean
import com.zallezo.sdk.weather.callback.IForecastAPICallback
import com.zallezo.sdk.weather.callback.IForecastCallback

class IForecastBinder : IForecastAPICallback.Stub() {
    private var callback: IForecastCallback? = null
    fun call(pid: Int, callback: IForecastCallback) {
        // This is set before asyncCall, so a reply through callback() finds a listener. A second
        // call replaces the first listener.
        this.callback = callback
        val byte2int = MsgSerializationUtil.int2ByteArray(pid)
        val ins = "getRecentWeather"
        asyncCall(this, ins, byte2int) { code, msg -> callback.callback(code, msg, ForecastBean()) }
    }

    /**
     * @param code 错误码
     * @param message  错误描述
     * @param info [ForecastBean]
     */
    override fun callback(code: Int, message: String, info: ForecastBean) {
        // Once this binder is no longer alive, the reply is dropped.
        if (this.isBinderAlive) {
            callback?.callback(code, message, info)
        }
    }
}
