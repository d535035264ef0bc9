/*
 * Shows a guest-mode toast when the item is available and the signal read at zone 0 is 1.
 */
package com.zallezo.dock.model.prompt

import android.content.Context
import com.zallezo.dock.R
import com.zallezo.dock.ext.showToast
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.model.prompt.base.BasePrompt
import com.zallezo.dock.signal.SignalManager

class GuestModePrompt : BasePrompt() {
    override fun execute(context: Context, item: DockItem, function: (() -> Unit)?) {
        val guestModeFlag = SignalManager.getFunctionValue(539496960, 0)
        if (item.available && guestModeFlag == 1) {
            context.showToast(R.string.prompt_guest_mode_tips)
        }
        // Invoked in every case, so the toast is only advisory and never blocks the action.
        function?.invoke()
    }
}
