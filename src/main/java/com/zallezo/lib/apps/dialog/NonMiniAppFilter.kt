/*
 * Filter that returns true for every item whose type is not MINI_APP, without reading the index.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

internal class NonMiniAppFilter : (Int, AppMetaData) -> Boolean {

    override fun invoke(
        index: Int,
        metaData: AppMetaData
    ): Boolean {
        return metaData.appType != AppType.MINI_APP
    }
}
