/*
 * Warns with a toast when this item is available while the one-click drift item's computed state
 * is OPENED.
 */
package com.zallezo.dock.model.prompt

import android.content.Context
import com.zallezo.dock.R
import com.zallezo.dock.ext.computeState
import com.zallezo.dock.ext.showToast
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.prompt.base.BasePrompt

class LaunchControlPrompt : BasePrompt() {
    override fun execute(context: Context, item: DockItem, function: (() -> Unit)?) {
        if (item.available) {
            // The state is computed for the other dock item, not for the item passed in.
            val dockState = computeState(DockItem.ONE_CLICK_DRIFT)
            if (dockState == DockState.OPENED)
                context.showToast(R.string.prompt_launch_control_disable_tips)
            // Both branches invoke the callback, so the warning never prevents the action.
            function?.invoke()
        } else {
            function?.invoke()
        }
    }
}
