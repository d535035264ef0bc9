/*
 * Base class for prompts that act on a DockItem given a Context, with an optional callback and a
 * small holder for an action lambda.
 */
package com.zallezo.dock.model.prompt.base

import android.content.Context

import com.zallezo.dock.model.DockItem

abstract class BasePrompt {
    abstract fun execute(context: Context, item: DockItem, onActionCallback: (() -> Unit)? = null)

    class ActionBuilder {
        var onAction: (() -> Unit)? = null
    }
}
