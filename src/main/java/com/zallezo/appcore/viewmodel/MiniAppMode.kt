/*
 * Turns provider rows into mini-app entries and keeps their display order as a JSON preference
 * string. toAppMetaData maps each cursor row to an AppMetaData whose ComponentName carries the
 * applet id. persistOrder writes the components in list order, and getComponentRules reads them
 * back. onChange reloads the full list when content changes, while removeItem and start act on one
 * applet through a provider URI built from its id.
 */
package com.zallezo.appcore.viewmodel

import android.content.ComponentName
import android.database.Cursor
import android.graphics.drawable.Icon
import android.net.Uri
import com.google.gson.Gson
import com.zallezo.appcore.ext.GsonType
import com.zallezo.appcore.ext.toJson4
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.appcore.sp.pref
import java.lang.reflect.Type

class MiniAppMode : BaseObserverModel() {
    private var prefsFile: String by pref("mini_app", "MINI_APP")

    override fun toAppMetaData(cursor: Cursor): AppMetaData? {
        // A missing dataType value counts as 1, so such rows are kept.
        val dataType = cursor.getIntOrNull("dataType") ?: 1
        // Entries of data type 2 are not shown as mini apps
        if (dataType == 2) {
            return null
        }
        // A missing id becomes 0, and that 0 then appears in the component and the deep-link
        // string.
        val id = cursor.getIdOrNull() ?: 0L
        val name = cursor.getStringOrNull("name") ?: ""
        val arr = cursor.getBlobOrNull("appletByteArray") ?: byteArrayOf()
        // A missing blob gives an empty array, so the icon is created from zero bytes.
        val icon = Icon.createWithData(arr, 0, arr.size)
        // The id stands in the package slot and again in the class string, so two rows with the
        // same id give equal components.
        val cn = ComponentName("$id", "xc://com.raldeno.market/arome?id=$id")
        return AppMetaData(cn, name, icon, false, id, AppType.MINI_APP)
    }

    override fun getComponentRules(): MutableList<ComponentName> {
        val gson = Gson()
        val miniApps = prefsFile
        // Gson needs a concrete element type to build ComponentName items
        require(ComponentName::class.java != Any::class.java) { "Generic Type should not be Any!" }
        // Nothing saved yet gives an empty list without parsing.
        return if (miniApps.isEmpty()) {
            ArrayList()
        } else {
            try {
                gson.fromJson<ArrayList<ComponentName>>(
                    miniApps, GsonType(ArrayList::class.java, arrayOf<Type>(ComponentName::class.java))
                )!!
            } catch (e: Exception) {
                // Malformed JSON, or a null parse result that makes the !! throw, also ends here,
                // so the stored order is dropped rather than crashing.
                ArrayList()
            }
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        log("onChange: $uri")
        // Null URIs and any URI whose text contains "speech" are ignored; every other change
        // reloads all applets.
        if (uri == null || "speech" in uri.toString()) return
        queryApps("content://com.raldeno.market.AppletPropertiesProvider/query/all")
    }

    override fun removeItem(data: AppMetaData): Boolean {
        val id = data.appletId
        log("remove: appletId=$id")
        val uri = "content://com.raldeno.market.AppletPropertiesProvider/query/$id"
        delete(uri)
        return true
    }

    override fun persistOrder(items: List<AppMetaData>) {
        // Package names are only logged; the components are what get stored, in this order, for
        // getComponentRules to read back.
        val list = items.map { it.packageName }
        log("saveOrder: $list")
        val ids = items.map { it.component }
        prefsFile = ids.toJson4()
    }

    override fun start(item: AppMetaData): Boolean {
        val appletId = item.appletId
        log("start:appletId=$appletId")
        val uri = "content://com.raldeno.market.AppletPropertiesProvider/query/$appletId"
        // The applet id is passed both inside the URI and as the call argument.
        callProvider("startApplet", uri, "$appletId", null)
        return true
    }

    companion object
}
