/*
 * Turns screen-off and screen-on broadcasts into a false or true call on screenStateListener;
 * other actions are only logged, and nothing is called while the listener is null.
 */
package com.zallezo.weather.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class STRReceiver : BroadcastReceiver() {
    var screenStateListener: ((screenOn: Boolean) -> Unit)? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("STRReceiver", "onReceive: ${intent?.action}")
        // Android delivers these two actions only to receivers registered at runtime, not to ones
        // declared in the manifest.
        when (intent?.action) {
            Intent.ACTION_SCREEN_OFF -> {
                screenStateListener?.invoke(false)
            }

            Intent.ACTION_SCREEN_ON -> {
                screenStateListener?.invoke(true)
            }
        }
    }
}
