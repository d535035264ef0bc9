/*
 * When a card drag ends, calls supplementRecentApps only if the card was dropped in the same
 * column. The index and item are never read.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData

internal class CardDragEndHandler(
    private val dialog: EditAppDialog
) : (Boolean, Int, AppMetaData) -> Unit {

    override fun invoke(
        dropToSameColumn: Boolean,
        index: Int,
        metaData: AppMetaData
    ) {
        if (dropToSameColumn) {
            dialog.supplementRecentApps()
        }
    }
}
