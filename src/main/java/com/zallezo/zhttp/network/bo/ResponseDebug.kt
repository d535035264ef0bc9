/*
 * Gson-mapped debug block of a server reply, carrying a trace id, a business name and a numeric
 * time, which toString formats.
 */
package com.zallezo.zhttp.network.bo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

@Keep
data class ResponseDebug(@SerializedName("traceId") @JvmField val traceId:String,@SerializedName("bizName") @JvmField val bizName:String,@SerializedName("time") @JvmField val time:Long) {

    @Keep
    override fun toString(): String {
        return "ResponseDebug(traceId='$traceId', bizName='$bizName', time=$time)"
    }
}
