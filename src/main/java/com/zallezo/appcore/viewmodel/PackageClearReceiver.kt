/*
 * Handles a broadcast whose data URI names a package, and empties the lab list of the cached
 * ShortcutModel when that package is the lab package.
 */
package com.zallezo.appcore.viewmodel

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class PackageClearReceiver : BroadcastReceiver() {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("PackageClearReceiver", "onReceive: $intent")
        // The scheme-specific part of the data URI is the package name; a null intent or null data
        // returns early.
        val pkgName = intent?.data?.schemeSpecificPart ?: return
        val model = AppModelProvider.instance.getCachedViewModel(ShortcutModel::class.java)
        Log.d("ShortcutModel", "onPackageDataClear: $pkgName")
        // 清除实验室缓存
        if (pkgName == "com.zallezo.applab") {
            model.labModel.setData(emptyList())
        }
    }
}
