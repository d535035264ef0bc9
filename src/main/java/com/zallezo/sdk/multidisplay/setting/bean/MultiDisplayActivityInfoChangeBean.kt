/*
 * Bundles a package's changed activity entries with an Int action; only packageName is nullable.
 */
package com.zallezo.sdk.multidisplay.setting.bean

import com.zallezo.sdk.base.annotation.KeepSDK

@KeepSDK
data class MultiDisplayActivityInfoChangeBean(
    var packageName: String?,
    var multiDisplayActivityInfoList: MutableList<MultiDisplayActivityInfo>,
    var action: Int
)
