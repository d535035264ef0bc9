/*
 * Base type for per-item follow-up actions given a context and the item.
 */
package com.zallezo.dock.model.subsequent.base

import android.content.Context
import com.zallezo.dock.model.DockItem

abstract class BaseSubsequent {
    abstract fun execute(context: Context, item: DockItem)
}
