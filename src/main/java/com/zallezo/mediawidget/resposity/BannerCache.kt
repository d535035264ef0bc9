/*
 * Keeps banner lists per package in a private SharedPreferences file as Gson JSON. Each list is
 * stored under a key from makeAppKey or makeCodeKey, next to a companion key with TIMESTAMP_SUFFIX
 * that holds the write time in milliseconds. The put methods stage both entries in one editor and
 * commit them with apply. The expiry checks read that companion timestamp and compare it against
 * EXPIRE_MS. deleteExpiredCache removes a value and its timestamp together inside an RxIOTask
 * passed to RxJavaUtils.executeIo.
 */
package com.zallezo.mediawidget.resposity

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.zallezo.mediawidget.data.CommonBanner
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.rx.RxIOTask
import com.zallezo.mediawidget.utils.rx.RxJavaUtils
import kotlin.math.abs

object BannerCache {

    const val PREFS_NAME = "media_card_banner_cache"
    /**
     * Equals 10,800,000 ms, which fits in an Int, so the const needs no Long literal.
     */
    const val EXPIRE_MS = 3 * 60 * 60 * 1000 // 3小时
    const val TAG = "BannerCache"

    /**
     * Appended to a data key to form its timestamp key, for example "com.x_app_key_ts".
     */
    const val TIMESTAMP_SUFFIX = "_ts"

    fun putAppBanners(context: Context, pkgName: String, bannerList: List<CommonBanner>) {
        val key = makeAppKey(pkgName)
        LogHelper.printLog(Log.DEBUG, "put cache is key:$key; bannerList$bannerList", TAG)
        try {
            // Only JsonIOException is caught, so other exceptions from serialization or
            // preferences reach the caller.
            val json = Gson().toJson(bannerList)
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, json)
                .putLong(key + TIMESTAMP_SUFFIX, System.currentTimeMillis())
                .apply()
            // Writes the timestamp key again in a second editor, so the stored time is the later
            // of the two clock reads.
            updateTimestamp(context, key + TIMESTAMP_SUFFIX)
        } catch (e: JsonIOException) {
            e.printStackTrace()
        }
    }

    fun putCodeBanners(context: Context, pkgName: String, codeBannerList: List<CommonBanner>) {
        val key = makeCodeKey(pkgName)
        LogHelper.printLog(Log.DEBUG, "put cache is key:$key; bannerList$codeBannerList", TAG)
        try {
            val json = Gson().toJson(codeBannerList)
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, json)
                .putLong(key + TIMESTAMP_SUFFIX, System.currentTimeMillis())
                .apply()
            updateTimestamp(context, key + TIMESTAMP_SUFFIX)
        } catch (e: JsonIOException) {
            e.printStackTrace()
        }
    }

    fun makeAppKey(pkg: String) = "${pkg}_app_key"

    fun makeCodeKey(pkg: String) = "${pkg}_code_key"

    /**
     * Expects the bare data key, such as a makeAppKey result, and appends the suffix itself.
     */
    fun isKeyCacheExpired(context: Context, key: String): Boolean {
        val sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val timestamp = sp.getLong(key + TIMESTAMP_SUFFIX, 0)
        // A missing timestamp reads as 0 and counts as not expired, so a key that was never stored
        // is not reported stale.
        if (timestamp == 0L) return false
        // abs also treats a timestamp in the future as expired. Example: stored at 10:00 and
        // checked at 13:00 gives 10,800,000 ≥ EXPIRE_MS, so the result is true.
        return abs(timestamp - System.currentTimeMillis()) >= EXPIRE_MS
    }

    /**
     * Same test as isKeyCacheExpired, with the key built from the package through makeCodeKey.
     */
    fun isCodeCacheExpired(context: Context, pkgName: String): Boolean {
        val key = makeCodeKey(pkgName)
        val sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val timestamp = sp.getLong(key + TIMESTAMP_SUFFIX, 0)
        if (timestamp == 0L) return false
        return abs(timestamp - System.currentTimeMillis()) >= EXPIRE_MS
    }

    fun updateTimestamp(context: Context, key: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).apply {
            edit().putLong(key, System.currentTimeMillis()).apply()
        }
    }

    /**
     * Takes the bare data key and deletes both the value and its suffixed timestamp in one editor
     * commit.
     */
    fun deleteExpiredCache(context: Context, key: String) {
        LogHelper.printLog(Log.VERBOSE, "delExpiredCache>$key", TAG)
        RxJavaUtils.executeIo(object : RxIOTask<Any>("") {
            override fun runIoTask(t: Any?) {
                val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                editor.remove(key)
                editor.remove(key + TIMESTAMP_SUFFIX)
                editor.apply()
                LogHelper.printLog(Log.VERBOSE, "delExpiredCache>applied", TAG)
            }

        })
    }
}
