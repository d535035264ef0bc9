/*
 * Builds phone app entries from a content provider's rows and starts them again through calls to
 * that provider. toAppMetaData packs a source prefix, the package name and a type number into the
 * ComponentName class name, joined by underscores, and start splits that string back apart to fill
 * the launch bundle, so the two methods must keep the same layout. onChange runs the query again
 * each time the provider reports a change. removeItem always returns false and persistOrder does
 * nothing.
 */
package com.zallezo.appcore.viewmodel

import android.content.ComponentName
import android.database.Cursor
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import com.zallezo.appcore.ext.getBlobOrNull
import com.zallezo.appcore.ext.getIntOrNull
import com.zallezo.appcore.ext.getStringOrNull
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

class PhoneAppModel(
) : BaseObserverModel() {

    companion object {

    }

    override fun removeItem(data: AppMetaData): Boolean {
        return false
    }

    override fun persistOrder(list: List<AppMetaData>) {

    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        log("onChange: " + uri)
        queryApps("content://com.raldeno.connect.core.HiCarAppListPropertiesProvider/query/all")
    }

    override fun start(item: AppMetaData): Boolean {
        log("start: title=" + item.title + ", " + item.className)
        // className is "<prefix>_<packageName>_<type>"
        val className2s = item.className.split("_")
        // With fewer than three segments there is no prefix, package and type to send, so the
        // launch is refused.
        if (className2s.size < 3) {
            return false
        }
        val startReq = className2s[0]
        // Joining the middle segments again keeps package names that contain underscores, e.g.
        // "p_com.a_b_6" gives prefix "p", package "com.a_b" and type "6".
        val packageName = className2s.subList(1, className2s.size - 1).joinToString("_")
        val type = className2s[className2s.size - 1]

        val queryReq = Bundle().apply {
            putInt("appId", item.appletId.toInt())
            putString("packageName", packageName)
            putString("type", type)
        }
        when {
            // The match ignores case and looks only at the first segment that toAppMetaData wrote.
            startReq.contains("carlink.apps", true) -> {
                val result = callProvider("startCarLinkApp", "content://com.raldeno.connect.core.HiCarAppListPropertiesProvider/query/all", null, queryReq)
                // A null reply from the provider counts as started. The else branch sends the same
                // URI and bundle to the other provider method.
                return result?.getBoolean("isStarted") ?: true
            }
            else -> {
                val result = callProvider("startHiCarApp", "content://com.raldeno.connect.core.HiCarAppListPropertiesProvider/query/all", null, queryReq)
                return result?.getBoolean("isStarted") ?: true
            }
        }
    }

    override fun getComponentRules(): List<ComponentName> = emptyList<ComponentName>()

    override fun toAppMetaData(cursor: Cursor): AppMetaData {
        val title = cursor.getStringOrNull("mName") ?: ""
        val packageName = cursor.getStringOrNull("mPackageName") ?: ""
        val gearId = cursor.getIntOrNull("mType") ?: 0
        val appletId = cursor.getIntOrNull("appId") ?: 0
        val sourceType = cursor.getStringOrNull("appType") ?: "HiCar"
        // A missing icon column gives an empty byte array, so the Icon is built from zero-length
        // data rather than from null.
        val icon = cursor.getBlobOrNull("mIcon") ?: ByteArray(0)
        val productName = cursor.getStringOrNull("appProductName") ?: "HUAWEI HiCar"
        val iconRes = Icon.createWithData(icon, 0, icon.size)
        // The source check ignores case and chooses the prefix that start() tests later. mType
        // becomes the trailing type segment.
        val runtime = if (sourceType.contains("CarLink", true)) {
            "carlink.apps_$packageName" + "_$gearId"
        } else {
            "hicar.apps_$packageName" + "_$gearId"
        }
        val req = ComponentName(packageName, runtime)
        // appletId becomes the appId that start() sends back to the provider.
        return AppMetaData(req, title, iconRes, false, appletId.toLong(), AppType.PHONE_APP).apply {
            searchKey = productName
        }
    }
}
