/*
 * An (Int) -> Unit function object whose invoke ignores its argument.
 */
package com.zallezo.component.tv.dialog.custom

internal class InflateDialogWebViewLambda : (Int) -> Unit {
    override fun invoke(value: Int) {
    }

}
