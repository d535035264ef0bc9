/*
 * Binding step for a position; invoking it has no effect.
 */
package com.zallezo.dock.widgets

import androidx.viewbinding.ViewBinding

internal class DriftConditionBindAction() : Function2<ViewBinding, Int, Unit> {
    override fun invoke(binding: ViewBinding, position: Int): Unit {
    }
}
