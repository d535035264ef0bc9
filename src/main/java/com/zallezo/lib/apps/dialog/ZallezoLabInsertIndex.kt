/*
 * Picks where a ZALLEZO_LAB item may be inserted. It returns -1 for any other type and turns a
 * negative requested index into an append.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

internal class ZallezoLabInsertIndex(
    private val dialog: EditAppDialog
) : (Int, AppMetaData) -> Int {

    override fun invoke(
        index: Int,
        metaData: AppMetaData
    ): Int {
        return if (metaData.appType == AppType.ZALLEZO_LAB) {
            // For example, index -1 with two entries gives 2, the end of zallezoLabList.
            if (index >= 0) index else dialog.zallezoLabList.size
        } else {
            -1
        }
    }
}
