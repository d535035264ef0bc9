/*
 * Function object taking a ZallezoSpinner, whose invoke has an empty body.
 */
package com.zallezo.component.spinner

private object ZallezoSpinnerLambda4 : (ZallezoSpinner) -> Unit {
    override fun invoke(p1: ZallezoSpinner) {
    }
}
