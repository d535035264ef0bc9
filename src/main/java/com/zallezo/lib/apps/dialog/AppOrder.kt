package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData

/**
 * Compares two apps by their saved positions in map, so a lower saved position sorts earlier.
 */
internal class AppOrder(private val map: Map<String, Int>) : (AppMetaData, AppMetaData) -> Int {
    override fun invoke(o1: AppMetaData, o2: AppMetaData): Int {
        // Looked up by class name first, then by "package/class"; apps without a saved position go last.
        val order01 = map[o1.component.className]
                ?: map["${o1.component.packageName}/${o1.component.className}"] ?: Int.MAX_VALUE
        val order02 = map[o2.component.className]
                ?: map["${o2.component.packageName}/${o2.component.className}"] ?: Int.MAX_VALUE
        return order01 - order02
    }
}
