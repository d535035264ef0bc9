/*
 * Describes one activity's multi-display setup, keeping its ActivityConfig entries in cfgList.
 */
package com.zallezo.sdk.multidisplay.setting.bean

import com.zallezo.sdk.base.annotation.KeepSDK

/**
 * Only activityName lacks a default; each instance gets its own empty cfgList.
 */
@KeepSDK
data class MultiDisplayActivityInfo(
    var packageName: String? = null,
    var appName: String? = null,
    var activityName: String,
    var cfgList: MutableList<ActivityConfig> = mutableListOf(),
    var isCoExist: Int = 2,
    var dhuType: Int = 0,
)
