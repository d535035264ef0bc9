/*
 * Orders apps by title with LabelComparator. In Simplified Chinese locales, the sortKey comparison
 * is added at ten times weight. Ties fall back to the component, and full ties return -1.
 */
package com.zallezo.appcore.mode

import java.util.Comparator
import java.util.Locale

class AppInfoComparator : Comparator<AppMetaData> {
    private val labelComparator: LabelComparator = LabelComparator()

    override fun compare(
        info1: AppMetaData, info2: AppMetaData
    ): Int {
        val s1 = info1.title
        val s2 = info2.title
        var result = labelComparator.compare(s1, s2)
        val locale = Locale.getDefault()
        if (locale.language == "zh" && (locale.country == "CN" || locale.script == "Hans")) {
            //中文简体：按 sortKey 排序，而且数量级大点
            val sortKeyResult = info1.sortKey.compareTo(info2.sortKey)
            // For example, a label result of -1 and a sortKey result of 1 give 9, so sortKey wins.
            result += sortKeyResult * 10
        }
        if (result == 0) {
            //结果为 0 时返回 -1，不视为相等
            result = info1.component.compareTo(info2.component)
            if (result == 0) {
                result = -1
            }
        }
        return result
    }
}
