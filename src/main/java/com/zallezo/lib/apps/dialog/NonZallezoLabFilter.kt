package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

internal class NonZallezoLabFilter : (Int, AppMetaData) -> Boolean {

    override fun invoke(
        index: Int,
        metaData: AppMetaData
    ): Boolean {
        // True for every type except ZALLEZO_LAB; the index is never consulted.
        return metaData.appType != AppType.ZALLEZO_LAB
    }
}
