/*
 * Callback for a remote request whose start, success and failure are only logged under the owning
 * BottomEmptyView's log tag; no view state is changed.
 */
package com.zallezo.mediawidget.ui.empty

import android.util.Log
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.exception.RemoteResponseException
import com.zallezo.mediawidget.utils.LogHelper

class BluetoothSettingsListener constructor(private val bottomEmptyView: BottomEmptyView) :
    OnRemoteResponseListener<Any> {
    /**
     * Read from the view once, when the listener is built.
     */
    private val TAG = bottomEmptyView.logTag

    override fun onFailure(e: RemoteResponseException) {
        LogHelper.printLog(Log.VERBOSE, "startBTSettingFromCarSetting e = ${e.message}", TAG)
    }

    override fun onStart() {
        LogHelper.printLog(Log.VERBOSE, "startBTSettingFromCarSetting onStart ", TAG)
    }

    override fun onSuccess(response: Any) {
        LogHelper.printLog(Log.VERBOSE, "startBTSettingFromCarSetting onSuccess ", TAG)
    }
}
