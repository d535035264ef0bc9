/*
 * Prompt with no message: it only runs the given callback, when one is present, whatever the
 * item's state.
 */
package com.zallezo.dock.model.prompt

import android.content.Context
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.model.prompt.base.BasePrompt

class DefaultPrompt : BasePrompt() {
    override fun execute(context: Context, item: DockItem, function: (() -> Unit)?) {
        function?.invoke()
    }
}
