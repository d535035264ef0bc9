/*
 * Turns rows from an app-lab content provider into AppMetaData and saves the user's item order as
 * a JSON list of component names in preferences. The overrides here supply the per-row mapping,
 * the saved order rules, change handling and launching for the base observer model. Each change
 * notification reloads rows from the provider, and start asks a second provider to open an item by
 * title.
 */
package com.zallezo.appcore.viewmodel

import android.app.AppGlobals
import android.content.ComponentName
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.net.Uri
import com.google.gson.Gson
import com.zallezo.appcore.R
import com.zallezo.appcore.ext.GsonType
import com.zallezo.appcore.ext.toJson4
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.appcore.sp.pref
import java.io.InputStream
import java.lang.reflect.Type
import org.json.JSONObject

class ZallezoLabModel : BaseObserverModel() {

    /**
     * Holds the JSON written by persistOrder and parsed back by getComponentRules.
     */
    private var prefsFile: String by pref("zallezo_lab", "ZALLEZO_LAB")

    private val defaultIcon by lazy {
        Icon.createWithResource(AppGlobals.getInitialApplication(), R.drawable.default_app_icon)
    }

    override fun toAppMetaData(cursor: Cursor): AppMetaData {
        val name = cursor.getStringOrNull("appName") ?: ""
        val pkgName = cursor.getStringOrNull("packagerName") ?: ""
        val iconPath = cursor.getStringOrNull("appIcon") ?: ""
        val className = cursor.getStringOrNull("appId") ?: ""
        log("queryIcon: $iconPath")
        // The icon column holds a URI string opened through the resolver; if opening or decoding
        // throws, or no bitmap comes back, the default icon is used.
        val bitmap: Bitmap? = kotlin.runCatching {
            val stream: InputStream? = resolver?.openInputStream(Uri.parse(iconPath))
            val decoded = BitmapFactory.decodeStream(stream)
            stream?.close()
            decoded
        }.onFailure {
            log(it.stackTraceToString())
        }.getOrNull()
        val icon = if (bitmap != null) Icon.createWithBitmap(bitmap) else defaultIcon

        return AppMetaData(
            ComponentName(pkgName, className),
            name,
            icon,
            false,
            0,
            AppType.ZALLEZO_LAB
        )
    }

    override fun getComponentRules(): List<ComponentName> {
        val gson = Gson()
        val value = prefsFile
        val elementType: Class<*> = ComponentName::class.java
        require(elementType != Any::class.java) { "Generic Type should not be Any!" }
        // An empty string gives an empty list, and malformed JSON falls to the catch below. A null
        // result from Gson trips the !! and is caught there as well.
        return if (value.isEmpty()) {
            ArrayList()
        } else {
            try {
                gson.fromJson<ArrayList<ComponentName>>(
                    value,
                    GsonType(ArrayList::class.java, arrayOf<Type>(ComponentName::class.java))
                )!!
            } catch (e: Exception) {
                ArrayList()
            }
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        log("onChange: $uri")
        queryApps("content://com.zallezo.applab.provider.vmosapp")
    }

    /**
     * Items from this source can never be removed, so the request is always refused.
     */
    override fun removeItem(data: AppMetaData) = false

    /**
     * Saves only each item's component, in list order, as a JSON array.
     */
    override fun persistOrder(items: List<AppMetaData>) {
        log("saveOrder: ${items.map { it.packageName }}")
        val gson = items.map {
            it.component
        }.toJson4()
        prefsFile = gson
    }

    override fun start(item: AppMetaData): Boolean {
        val title = item.title
        val extra = JSONObject()
        log("start: title=${title}, ${item.className}")

        // The request sends "open", the item title and an empty JSON object as selection
        // arguments.
        val selectionArgs = arrayOf("open", title, extra.toString())
        val uri = "content://com.zallezo.applab.provider.comm"
        val cursor = query(uri, selectionArgs)
        var result = false
        if (cursor != null) {
            // The launch counts as successful only when the first row's first column is 1. A null
            // cursor or an empty result returns false.
            result = if (cursor.moveToNext()) {
                val value = cursor.getInt(0)
                value == 1
            } else {
                false
            }
            cursor.close()
        }
        return result
    }

    companion object

}
