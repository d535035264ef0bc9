/*
 * Adapts app-change events to a settable lambda: onAppChanged forwards data and change type to
 * changeListener, if set, and onAppsReset is ignored.
 */
package com.zallezo.appcore.ext

import com.zallezo.appcore.LauncherAppsManager
import com.zallezo.appcore.mode.AppMetaData

class AppsChangedCallback : LauncherAppsManager.OnAppsChangedCallback {

    var changeListener: ((AppMetaData?, Int) -> Unit)? = null

    override fun onAppsReset() {

    }

    override fun onAppChanged(changeType: Int, data: AppMetaData?) {
        changeListener?.invoke(data, changeType)
    }
}
