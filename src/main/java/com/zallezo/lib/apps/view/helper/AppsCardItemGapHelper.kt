/*
 * On each global layout pass, decides whether the first row (up to four app entries) mixes app
 * types, checks that against the hashMultiData flag, and on disagreement logs the computed value
 * and throws.
 */
package com.zallezo.lib.apps.view.helper

import android.util.Log
import android.view.ViewTreeObserver
import com.zallezo.appcore.mode.AppMetaData

class AppsCardItemGapHelper : ViewTreeObserver.OnGlobalLayoutListener {
    @JvmField
    var hashMultiData = true

    /**
     * 监测首行（最多4项）的首尾数据类型是否不同，即是否有多种数据在同一行显示。
     */
    override fun onGlobalLayout() {
        val hasMultiDataOnScreen = hashMultiData

        val list = ArrayList<AppMetaData>()
        val size = list.size.coerceAtMost(4)

        // Only the two ends are compared: types A, A, B compare list[0] with list[2] and give
        // true; fewer than two entries gives false and also keeps the indexes in range.
        val multiData = size > 1 && list[0].appType != list[size - 1].appType
        if (hasMultiDataOnScreen != multiData) {
            Log.d("AppsCardItemGapHelper", "onGlobalLayout: hashMultiData = $multiData")
            throw UninitializedPropertyAccessException("lateinit property itemDecoration has not been initialized")
        }
    }
}
