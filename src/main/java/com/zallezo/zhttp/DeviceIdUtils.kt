/*
 * Builds a device id by joining the package name, the app version name, the current time in
 * milliseconds and a five-digit random number, then hashing that string into a name-based UUID;
 * the version lookup falls back to an empty string.
 */
package com.zallezo.zhttp

import android.content.Context
import android.content.pm.PackageManager
import java.util.Random
import java.util.UUID

object DeviceIdUtils {

    /**
     * Each call gives a new id because the timestamp and random part change; nextInt(99999) gives
     * 0 to 99998, and % 90000 + 10000 maps that onto 10000 to 99999.
     */
    @JvmStatic
    @Suppress("MagicNumber")
    fun generateDeviceId(context: Context): String {

        //包名
        var id = context.packageName
        //版本号
        id += getAppVersionName(context)
        //当前时间戳
        id += System.currentTimeMillis()
        //5位随机数
        id += Random().nextInt(99999) % 90000 + 10000

        //uuid
        return UUID
            .nameUUIDFromBytes(id.toByteArray())
            .toString()
    }


    /**
     * 获取app 版本名称
     */
    @JvmStatic
    fun getAppVersionName(context: Context): String {
        var versionName: String? = ""
        try {
            // ---get the package info---
            val pm: PackageManager = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            versionName = pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            versionName = null
        }
        // A missing package and an empty versionName both end here, so callers get "" and never
        // null.
        if (versionName == null || versionName.isEmpty()) {
            return ""
        }
        return versionName
    }
}
