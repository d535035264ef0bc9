/*
 * Requests weather for a pid under "getWeather" and relays the WeatherInfoBean reply to a stored
 * WeatherListener. The pid is sent as bytes. The asyncCall lambda answers with an empty
 * WeatherInfoBean.
 */
package com.zallezo.sdk.weather.binder

import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil
import com.zallezo.sdk.weather.asyncCall
import com.zallezo.sdk.weather.bean.WeatherInfoBean
import com.zallezo.sdk.weather.callback.WeatherListener
import com.zallezo.sdk.weather.callback.ZallezoWeatherListener

class ZallezoWeatherBinder : ZallezoWeatherListener.Stub() {
    private var callback: WeatherListener? = null
    fun call(pid: Int, callback: WeatherListener) {
        // This must precede asyncCall, since callback() reads this field. A second call replaces
        // the listener.
        this.callback = callback
        val byte2int = MsgSerializationUtil.int2ByteArray(pid)
        val ins = "getWeather"
        asyncCall(this, ins, byte2int) { code, msg -> callback.callback(code, msg, WeatherInfoBean()) }
    }

    /**
     * @param code 错误码
     * @param msg  错误描述
     * @param data [WeatherInfoBean]
     */
    override fun callback(code: Int, msg: String, data: WeatherInfoBean) {
        // The reply is forwarded only while the binder is alive and a listener is set.
        if (isBinderAlive) {
            callback?.callback(code, msg, data)
        }
    }
}
