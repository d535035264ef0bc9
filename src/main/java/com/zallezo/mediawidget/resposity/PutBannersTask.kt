/*
 * An RxIOTask that serializes a banner list with Gson and writes it into BannerCache's preferences
 * file. The list is stored under the given key, with a suffixed timestamp beside it.
 */
package com.zallezo.mediawidget.resposity

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.zallezo.mediawidget.data.CommonBanner
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.rx.RxIOTask

class PutBannersTask(val context: Context, val pkg: String, val banners: List<CommonBanner>) :
    RxIOTask<Any>("") {
    override fun runIoTask(t: Any?) {
        try {
            val json = Gson().toJson(banners)
            // pkg is used verbatim as the key, with no makeAppKey or makeCodeKey applied. The
            // caller must pass whatever key the expiry check and the delete will later receive.
            context.getSharedPreferences(BannerCache.PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(pkg, json)
                .putLong(pkg + BannerCache.TIMESTAMP_SUFFIX, System.currentTimeMillis())
                .apply()
            LogHelper.printLog(Log.DEBUG, "put cache is applied", BannerCache.TAG)
            // Stamps the same timestamp key a second time, through a separate apply.
            BannerCache.updateTimestamp(context, pkg + BannerCache.TIMESTAMP_SUFFIX)
        } catch (e: JsonIOException) {
            // Only JsonIOException is handled here; any other exception escapes runIoTask.
            e.printStackTrace()
        }
    }
}
