/*
 * Shared no-op action, usable wherever a dismissal end callback must be passed.
 */
package com.zallezo.dock.widgets

object DismissNoopCallback : Function0<Unit> {
    override fun invoke() { }
}
