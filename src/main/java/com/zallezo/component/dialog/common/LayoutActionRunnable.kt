/*
 * A Runnable that calls the layout's dismissDialog directly in mode 0; any other mode starts an
 * animated dismissal with no completion callback.
 */
package com.zallezo.component.dialog.common

internal class LayoutActionRunnable(
    private val mode: Int,
    private val layout: ZallezoDialogOuterLayout,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> layout.dismissDialog.invoke()
            else -> layout.dismissWithAnimation(
                true,
                null,
            )
        }
    }
}
