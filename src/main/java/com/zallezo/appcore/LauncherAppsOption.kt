package com.zallezo.appcore

import com.zallezo.appcore.mode.AppCustom
import com.zallezo.appcore.mode.AppType

/**
 * receiveRecent is the only mutable field; the others change only through copy().
 */
data class LauncherAppsOption(
    val appCustom: AppCustom = AppCustom(),
    val mergeSpNames: List<String> = listOf(),
    var receiveRecent: Boolean = false,
    val mmkvId: String = "launcher",
    val appTypes: List<AppType> = listOf(),
    val screen: String = "csd"
)
