/*
 * Function object taking an Int, whose invoke has an empty body.
 */
package com.zallezo.component.spinner

private object ZallezoSpinnerDropLambda1112 : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
