/*
 * Fills the cached ShortcutModel's phone app list with generated entries, or empties it, without
 * any provider query. Each entry uses the same class-name layout that PhoneAppModel.start parses.
 */
package com.zallezo.appcore.viewmodel

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import com.zallezo.appcore.R
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

/**
 * Test receiver that hands fake phone apps to the phone app model when the "connect" extra is
 * true, and clears them otherwise.
 */
class PhoneAppModelTestReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing extra counts as false and clears the list.
        if (intent?.getBooleanExtra("connect", false) == true) {
            val res = mutableListOf<AppMetaData>()
            // The range is inclusive, so 14 entries are made.
            for (i in 0..13) {
                val pkg = "com.zallezo.test.hicar$i"
                val title = "HiCar$i"
                // Indexes that divide by 6 (0, 6 and 12) get type 6 and the rest get 0. For
                // example, i=7 ends in "_0".
                val className = "hicar.apps_$pkg" + "_${if (i%6 == 0) 6 else 0}"
                val req = ComponentName(pkg, className)
                val icon = Icon.createWithResource(context, R.drawable.default_app_icon)
                // Every entry has appletId 0, so start() would send appId 0.
                res.add(AppMetaData(req, title, icon, false, 0, AppType.PHONE_APP).apply {
                    searchKey = "OPPO车联 融合桌面"
                })
            }
            AppModelProvider.getCachedViewModel(ShortcutModel::class.java).phoneAppModel.setData(res)
        } else {
            AppModelProvider.getCachedViewModel(ShortcutModel::class.java).phoneAppModel.setData(emptyList())
        }
    }


}
