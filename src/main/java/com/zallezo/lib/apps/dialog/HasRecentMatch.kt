/*
 * Looks at up to the first four cards for one with the same component whose recentlyUsed is true;
 * a shorter list is checked whole.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData

/**
 * 判断卡片列表前 4 项中是否存在组件相同且 recentlyUsed 为 true 的项
 */
internal class HasRecentMatch(private val dialog: EditAppDialog) : (AppMetaData) -> Boolean {
    override fun invoke(item: AppMetaData): Boolean {
        return dialog.cardList.take(4).any { it.component == item.component && it.recentlyUsed }
    }
}
