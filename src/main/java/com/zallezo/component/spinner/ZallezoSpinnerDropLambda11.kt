/*
 * Function object taking a ViewGroup. Its invoke evaluates ZallezoSpinner.NO_POSITION and returns
 * Unit.
 */
package com.zallezo.component.spinner

import android.view.ViewGroup

internal object ZallezoSpinnerDropLambda11 : (ViewGroup) -> Unit {
    override fun invoke(p1: ViewGroup) {
        ZallezoSpinner.NO_POSITION
    }
}
