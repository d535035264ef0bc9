/*
 * Returns the coroutine scope the card view supplies for its own context.
 */
package com.landenia.protect.widget

import kotlinx.coroutines.CoroutineScope

internal fun coroutineScopeOf(view: WidgetCardView): CoroutineScope {
    return view.getCoroutineScopeActual(
        view.context
    )
}
