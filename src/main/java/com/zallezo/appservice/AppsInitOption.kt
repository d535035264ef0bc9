/*
 * Passed to AppModelProvider.init; sets receiveRecent on the option it receives.
 */
package com.zallezo.appservice

import com.zallezo.appcore.LauncherAppsOption

internal object AppsInitOption : (LauncherAppsOption) -> Unit {
    override fun invoke(option: LauncherAppsOption) {
        option.receiveRecent = true
    }
}
