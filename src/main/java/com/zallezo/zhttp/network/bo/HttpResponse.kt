/*
 * Gson-mapped envelope of a server reply, pairing a code and msg string with a typed data payload
 * and optional debug details.
 */
package com.zallezo.zhttp.network.bo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

/**
 * Every parameter has a default, so Java callers can leave out trailing arguments and get empty
 * strings or null in their place.
 */
@Keep
class HttpResponse<T> @JvmOverloads constructor(@SerializedName("code") @JvmField val code: String = "", @SerializedName("msg") @JvmField val message: String = "", @SerializedName("data") @JvmField val data: T? = null, @SerializedName("debug") @JvmField val debug: ResponseDebug? = null) {

    @Keep
    override fun toString(): String {
        return "HttpResponse(code='$code', message='$message', data=$data, debug='$debug')"
    }
}
