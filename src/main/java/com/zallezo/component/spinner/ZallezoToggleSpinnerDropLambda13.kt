/*
 * Function object taking a Boolean, whose invoke has an empty body.
 */
package com.zallezo.component.spinner

class ZallezoToggleSpinnerDropLambda13 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
