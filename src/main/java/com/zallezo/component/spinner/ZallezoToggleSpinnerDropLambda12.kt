/*
 * Function object on a Boolean whose invoke only references ZallezoToggleSpinner.Companion.
 */
package com.zallezo.component.spinner

class ZallezoToggleSpinnerDropLambda12 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ZallezoToggleSpinner.Companion
    }
}
