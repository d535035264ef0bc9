/*
 * Content observer, run on the main looper, that turns a changed settings URI into
 * DockFunctionManager refreshes. The URI string is checked by substring in a fixed order, and only
 * the first matching branch runs. One group refreshes a function and zone; the others update named
 * states, and the rest-mode keys each update driver, copilot and backrow entries. A null or
 * unmatched URI is only logged.
 */
package com.zallezo.dock.signal

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zallezo.dock.model.DockFunctionManager

class SettingValueChangedObserver : ContentObserver(Handler(Looper.getMainLooper())) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        Log.d(
            "Dock_SettingValueChangedObserver",
            "SettingValue onChanged: uri=$uri"
        )
        if (uri.toString().contains("setting_func_esm_switch")
            || uri.toString().contains("avas_status")
        ) {
            // Changes to the ESM switch and to AVAS status share one refresh of a fixed function
            // code with zone Int.MIN_VALUE.
            DockFunctionManager.refreshState(538575104, Int.MIN_VALUE)
        } else if (uri.toString().contains("zallezo_bs_rest_mode")
            && !uri.toString().contains("zallezo_bs_rest_mode_enable")
        ) {
            // This branch is reached only when the URI has no _enable suffix, because each plain
            // mode name is also a substring of its _enable key; for example, a URI ending in
            // zallezo_bs_rest_mode_enable falls through to the next branch.
            DockFunctionManager.updateState("zallezo_bs_rest_mode-driver")
            DockFunctionManager.updateState("zallezo_bs_rest_mode-copilot")
            DockFunctionManager.updateState("zallezo_bs_rest_mode-backrow")
        } else if (uri.toString().contains("zallezo_bs_rest_mode_enable")) {
            DockFunctionManager.updateState("zallezo_bs_rest_mode_enable-driver")
            DockFunctionManager.updateState("zallezo_bs_rest_mode_enable-copilot")
            DockFunctionManager.updateState("zallezo_bs_rest_mode_enable-backrow")
        } else if (uri.toString().contains("camera_streaming_config")) {
            // The meeting and theater modes below use the same plain-versus-_enable split, but
            // each updates a single state.
            DockFunctionManager.updateState("camera_streaming_config")
        } else if (uri.toString().contains("zallezo_bs_meeting_mode")
            && !uri.toString().contains("zallezo_bs_meeting_mode_enable")
        ) {
            DockFunctionManager.updateState("zallezo_bs_meeting_mode")
        } else if (uri.toString().contains("zallezo_bs_meeting_mode_enable")) {
            DockFunctionManager.updateState("zallezo_bs_meeting_mode_enable")
        } else if (uri.toString().contains("zallezo_bs_theater_mode")
            && !uri.toString().contains("zallezo_bs_theater_mode_enable")
        ) {
            DockFunctionManager.updateState("zallezo_bs_theater_mode")
        } else if (uri.toString().contains("zallezo_bs_theater_mode_enable")) {
            DockFunctionManager.updateState("zallezo_bs_theater_mode_enable")
        } else if (uri.toString().contains("RESET_TCAM_STATUS")) {
            DockFunctionManager.updateState("RESET_TCAM_STATUS")
        }
    }
}
