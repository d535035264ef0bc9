/*
 * Broadcast receiver that sends screen-on events to DockFunctionManager for a refresh and, on the
 * control-board-close action, dismisses the edit dialog if it is showing.
 */
package com.zallezo.dock.signal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.zallezo.dock.model.DockFunctionManager

class DockReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action becomes an empty string, which matches neither branch, so it is
        // only logged.
        val action = intent?.action ?: ""
        Log.d("Dock_DockReceiver", "action = $action")
        when (action) {
            Intent.ACTION_SCREEN_ON -> {
                DockFunctionManager.refreshWhenScreenOn()
            }

            "com.jallatec.intent.action.CONTROL_BOARD_CLOSE" -> {
                if (DockFunctionManager.editDialogShowing) {
                    DockFunctionManager.editDialog?.dismiss()
                }
            }
        }
    }
}
