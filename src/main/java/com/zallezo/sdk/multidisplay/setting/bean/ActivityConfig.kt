/*
 * Holds one screen's settings for an activity: name, visibility, enablement and dhuType.
 */
package com.zallezo.sdk.multidisplay.setting.bean

import com.zallezo.sdk.base.annotation.KeepSDK

@KeepSDK
data class ActivityConfig(
    var screenName: String = "csd",
    var isVisible: Boolean = true,
    var isEnable: Boolean = true,
    var dhuType: Int = 0
)
