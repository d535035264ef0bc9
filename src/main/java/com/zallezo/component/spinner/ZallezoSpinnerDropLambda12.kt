/*
 * Function object taking a Boolean, whose invoke has an empty body.
 */
package com.zallezo.component.spinner

private object ZallezoSpinnerDropLambda12 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
