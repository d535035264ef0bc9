/*
 * Shows a centered toast with the apps_edit_at_most text, in the dialog's context, whenever
 * invoked.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.component.toast.showCenterToast
import com.zallezo.lib.apps.R

internal class AddToCardToast(
    private val dialog: EditAppDialog,
) : () -> Unit {
    override fun invoke() {
        showCenterToast(dialog.context, dialog.context.getString(R.string.apps_edit_at_most))
    }
}
