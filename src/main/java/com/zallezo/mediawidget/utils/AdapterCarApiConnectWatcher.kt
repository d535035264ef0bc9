/*
 * Receives binder connect and disconnect events and only writes them to the log under the
 * AdapterCarApi tag.
 */
package com.zallezo.mediawidget.utils

import android.util.Log
import com.jallatec.xui.adaptapi.binder.IConnectable

class AdapterCarApiConnectWatcher : IConnectable.IConnectWatcher {
    override fun onConnected() {
        Log.d("AdapterCarApi", "onConnected")
        AdapterCarApi.apply {
        }
    }

    override fun onDisConnected() {
        Log.d("AdapterCarApi", "onConnected")
    }
}
