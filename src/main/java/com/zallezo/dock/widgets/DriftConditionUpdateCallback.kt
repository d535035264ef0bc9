/*
 * Update callback for an index; invoking it has no effect.
 */
package com.zallezo.dock.widgets

internal class DriftConditionUpdateCallback() : Function1<Int, Unit> {
    override fun invoke(index: Int): Unit {
    }
}
