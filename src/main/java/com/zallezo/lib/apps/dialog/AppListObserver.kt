/*
 * Rebuilds one of the edit dialog's two app lists whenever the observed app metadata changes, but
 * only while the owner's dismissing flag is set. The appType fixed at construction picks the list,
 * its saved sort preference, its adapter and its section title. The saved order is parsed from
 * JSON into a name-to-position map and passed with the new data to the owner's sortData. The
 * adapter is then fully notified before the section title is updated.
 */
package com.zallezo.lib.apps.dialog

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.zallezo.appcore.ext.GsonType
import java.lang.reflect.Type
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

/**
 * appType 0 feeds the mini app list; any other value feeds the Zallezo lab list.
 */
internal class AppListObserver(
        private val owner: EditAppDialog,
        private val appType: Int,
) : Observer<List<AppMetaData>> {
    override fun onChanged(value: List<AppMetaData>) {
        when (appType) {
            0 -> {
                // Updates that arrive while dismissing is false are dropped, so the current list
                // stays as it is.
                if (owner.dismissing) {
                    owner.miniList.clear()
                    // A missing or unreadable saved order falls back to an empty one.
                    val order: Map<String, Int> = try {
                        Gson().fromJson<Map<String, Int>>(owner.miniSortPref, GsonType(MutableMap::class.java, arrayOf<Type>(String::class.java, Int::class.javaObjectType)))!!
                    } catch (e: Exception) {
                        mapOf()
                    }
                    owner.miniList.addAll(owner.sortData(value, order))
                    owner.miniAdapter.notifyDataSetChanged()
                    owner.updateSectionTitle(AppType.MINI_APP)
                }
            }

            else -> {
                if (owner.dismissing) {
                    owner.zallezoLabList.clear()
                    val order: Map<String, Int> = try {
                        Gson().fromJson<Map<String, Int>>(owner.zallezoLabSortPref, GsonType(MutableMap::class.java, arrayOf<Type>(String::class.java, Int::class.javaObjectType)))!!
                    } catch (e: Exception) {
                        mapOf()
                    }
                    owner.zallezoLabList.addAll(owner.sortData(value, order))
                    owner.zallezoLabAdapter.notifyDataSetChanged()
                    owner.updateSectionTitle(AppType.ZALLEZO_LAB)
                }
            }
        }
    }
}
