package com.zallezo.appcore

import com.zallezo.appcore.mode.AppCustom
import com.zallezo.appcore.mode.AppType

/**
 * receiveRecent and readOnly are the only mutable fields; the others change only through copy().
 */
data class LauncherAppsOption(
    val appCustom: AppCustom = AppCustom(),
    val mergeSpNames: List<String> = listOf(),
    var receiveRecent: Boolean = false,
    val mmkvId: String = "launcher",
    val appTypes: List<AppType> = listOf(),
    val screen: String = "csd",
    /** Recent apps are kept in memory only: nothing is saved and no launch broadcast is sent. */
    var readOnly: Boolean = false,
    /** The store the recommended apps are kept under. */
    val prefName: String = "launcher"
)
