/*
 * Init callback; invoking it has no effect.
 */
package com.zallezo.dock.widgets

internal class DriftConditionInitCallback() : Function0<Unit> {
    override fun invoke(): Unit {
    }
}
