/*
 * Allows a drag past the end of the card list, or onto a card whose recentlyUsed is true.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData

/**
 * 判断指定位置是否超出卡片列表范围，或该位置卡片的 recentlyUsed 为 true
 */
internal class DragEnabledAtPosition(private val dialog: EditAppDialog) : (Int, AppMetaData) -> Boolean {
    override fun invoke(position: Int, cardItem: AppMetaData): Boolean {
        // The size check runs first, so position 4 in a four-card list gives true without
        // indexing.
        return position >= dialog.cardList.size || dialog.cardList[position].recentlyUsed
    }
}
