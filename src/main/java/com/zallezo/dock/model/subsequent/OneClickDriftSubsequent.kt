/*
 * Follow-up action for a dock item that writes 1 to a system setting flag, but only when the item
 * is in the OPENED state.
 */
package com.zallezo.dock.model.subsequent

import android.content.Context
import android.provider.Settings
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.subsequent.base.BaseSubsequent

class OneClickDriftSubsequent : BaseSubsequent() {
    override fun execute(context: Context, item: DockItem) {
        if (item.state == DockState.OPENED) {
            // The flag is only ever set here, never reset, and writing Settings.System needs the
            // WRITE_SETTINGS permission.
            Settings.System.putInt(context.contentResolver, "zallezo_drift_mode_has_show", 1)
        }
    }
}
