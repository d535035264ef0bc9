/*
 * Function object taking a ViewGroup. Its invoke only references ZallezoToggleSpinner.Companion,
 * which has no members.
 */
package com.zallezo.component.spinner

import android.view.ViewGroup

internal class ZallezoToggleSpinnerDropLambda11 : (ViewGroup) -> Unit {
    override fun invoke(parent: ViewGroup) {
        ZallezoToggleSpinner.Companion
    }
}
