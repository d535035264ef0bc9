/*
 * Requests weather by location for a pid and forwards the WeatherInfoBean reply to a stored
 * IWeatherCallback. The pid goes out as bytes from MsgSerializationUtil. The asyncCall lambda
 * answers the callback directly with an empty WeatherInfoBean.
 */
package com.zallezo.sdk.weather.binder

import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil
import com.zallezo.sdk.weather.asyncCall
import com.zallezo.sdk.weather.bean.WeatherInfoBean
import com.zallezo.sdk.weather.callback.IWeatherAPICallback
import com.zallezo.sdk.weather.callback.IWeatherCallback

class IWeatherBinder : IWeatherAPICallback.Stub() {
    private var callback: IWeatherCallback? = null
    fun call(pid: Int, callback: IWeatherCallback) {
        // This must be set before asyncCall, because a reply arriving through callback() reads
        // this field.
        this.callback = callback
        val byte2int = MsgSerializationUtil.int2ByteArray(pid)
        val ins = "getWeatherByLocation"
        asyncCall(this, ins, byte2int) { code, msg -> callback.callback(code, msg, WeatherInfoBean()) }
    }

    /**
     * @param code 错误码
     * @param message  错误描述
     * @param info [WeatherInfoBean]
     */
    override fun callback(code: Int, message: String, info: WeatherInfoBean) {
        // The reply is forwarded only while this stub's binder is alive. The null-safe call also
        // skips it if call was never made.
        if (this.isBinderAlive) {
            callback?.callback(code, message, info)
        }
    }
}
