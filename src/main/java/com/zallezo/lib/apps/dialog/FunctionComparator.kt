/*
 * Adapts a two-argument AppMetaData comparison function into a Comparator by delegating to it.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData

internal class FunctionComparator(private val fn: (AppMetaData, AppMetaData) -> Int) : Comparator<AppMetaData> {
    override fun compare(o1: AppMetaData, o2: AppMetaData): Int {
        return fn.invoke(o1, o2)
    }
}
