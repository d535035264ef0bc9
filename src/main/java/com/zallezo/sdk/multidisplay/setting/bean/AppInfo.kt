/*
 * Pairs an app's package and name with its activity entries, all nullable.
 */
package com.zallezo.sdk.multidisplay.setting.bean

data class AppInfo(
    var packageName: String? = null,
    var appName: String? = null,
    var multiDisplayActivityInfos: MutableList<MultiDisplayActivityInfo>? = null
)
