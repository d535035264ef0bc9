/*
 * Filter that returns true for every item whose type is not APPLICATION. The index argument is
 * never read.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

internal class NonApplicationFilter : (Int, AppMetaData) -> Boolean {

    override fun invoke(
        index: Int,
        metaData: AppMetaData
    ): Boolean {
        return metaData.appType != AppType.APPLICATION
    }
}
