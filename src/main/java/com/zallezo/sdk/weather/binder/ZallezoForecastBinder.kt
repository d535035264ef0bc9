/*
 * Requests a forecast for a pid under "getForecast" and relays the ForecastBean reply to a stored
 * ForecastListener. The asyncCall lambda sends its code and message with an empty ForecastBean.
 */
package com.zallezo.sdk.weather.binder

import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil
import com.zallezo.sdk.weather.asyncCall
import com.zallezo.sdk.weather.bean.ForecastBean
import com.zallezo.sdk.weather.callback.ForecastListener
import com.zallezo.sdk.weather.callback.ZallezoForecastListener

class ZallezoForecastBinder : ZallezoForecastListener.Stub() {
    private var callback: ForecastListener? = null
    fun call(pid: Int, callback: ForecastListener) {
        // Set before asyncCall so that a reply through callback() reaches it. Calling again swaps
        // the listener.
        this.callback = callback
        val byte2int = MsgSerializationUtil.int2ByteArray(pid)
        val ins = "getForecast"
        asyncCall(this, ins, byte2int) { code, msg -> callback.callback(code, msg, ForecastBean()) }
    }

    /**
     * @param code 错误码
     * @param msg  错误描述
     * @param data [ForecastBean]
     */
    override fun callback(code: Int, msg: String, data: ForecastBean) {
        // The reply is ignored once the binder is dead or if no listener was set.
        if (isBinderAlive) {
            callback?.callback(code, msg, data)
        }
    }
}
