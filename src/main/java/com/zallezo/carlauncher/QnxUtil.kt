/*
 * Coordinates boot state with the peer system through the vendor.zallezo.system.ready property.
 * isQnxSystemReady reads the property and treats only "1" as ready. tellQnxAndroidBootComplete
 * writes "1" there and also sends an animation-finished message through the system HMI interface.
 * Each step catches and logs its own failure instead of throwing.
 */
package com.zallezo.carlauncher

import android.annotation.SuppressLint
import android.os.SystemProperties
import android.util.Log
import com.raldeno.lib.systemhmi.SystemHmiCreator
import org.json.JSONObject

/**
 * Qnx的工具类
 */
object QnxUtil {

    private const val TAG = "QnxUtil"
    private const val VENDOR_ZALLEZO_SYSTEM_READY = "vendor.zallezo.system.ready"

    /**
     * @return true qnx 已经启动完毕. false qnx还未启动完毕
     */
    @JvmStatic
    fun isQnxSystemReady(): Boolean {
        try {
            val value = SystemProperties.get(
                VENDOR_ZALLEZO_SYSTEM_READY
            )
            Log.i(
                TAG,
                "isQnxSystemReady->VENDOR_ZALLEZO_SYSTEM_READY value: $value"
            )
            // Any value other than "1" reports not ready.
            return "1" == value
        } catch (e: Exception) {
            Log.w(TAG, "isQnxSystemReady error $e")
            // When the property cannot be read, the caller is told the system is ready.
            return true
        }
    }

    @JvmStatic
    @SuppressLint("WrongConstant")
    fun tellQnxAndroidBootComplete() {
        try {
            val name = VENDOR_ZALLEZO_SYSTEM_READY
            SystemProperties.set(name, "1")
            // Read back only for the log line, which shows whether the write took effect.
            val value = SystemProperties.get("vendor.zallezo.system.ready")
            Log.i(
                TAG,
                "TellQnxAndroidBootComplete->VENDOR_ZALLEZO_SYSTEM_READY value:$value"
            )
        } catch (e: Exception) {
            // The exception itself is not logged here, only the fact that the write failed.
            Log.i(TAG, "VENDOR_ZALLEZO_SYSTEM_READY error")
        }
        // A separate try block, so a failed property write still lets the message below be sent.
        try {
            val jsonSet = JSONObject()
            jsonSet.put("domain", "Global")
            jsonSet.put("id", "ANDROID_START_ANIMATION_FINISHED_NOTIFY")
            val jsonObject = JSONObject()
            jsonObject.put("state", 1)
            jsonSet.put("payload", jsonObject)
            // The text sent is
            // {"domain":"Global","id":"ANDROID_START_ANIMATION_FINISHED_NOTIFY","payload":{"state":1}}.
            // Any Throwable from building or sending it is logged.
            SystemHmiCreator.create()
                .set(jsonSet.toString())
        } catch (e: Throwable) {
            Log.e(TAG, "tellQnxAndroidBootComplete failed", e)
        }
    }
}
