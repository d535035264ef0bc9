/*
 * Before running the callback, shows a saving-mode toast when the item is available and the signal
 * read here is 1.
 */
package com.zallezo.dock.model.prompt

import android.content.Context
import com.zallezo.dock.R
import com.zallezo.dock.ext.showToast
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.model.prompt.base.BasePrompt
import com.zallezo.dock.signal.SignalManager

class EnergySaverPrompt : BasePrompt() {
    override fun execute(context: Context, item: DockItem, function: (() -> Unit)?) {
        val energySaverFlag = SignalManager.getFunctionValue(540096256)
        if (item.available && energySaverFlag == 1) {
            context.showToast(R.string.prompt_saving_mode_tips)
        }
        // Runs whether or not the toast appeared, so the warning never stops the action.
        function?.invoke()
    }
}
