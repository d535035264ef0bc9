/*
 * Lets button callbacks close the dialog: dismiss hides the linked dialog's content and does
 * nothing until a dialog is set.
 */
package com.zallezo.component.dialog

import com.zallezo.component.dialog.common.ZallezoFullDialog

class ZallezoDialogAction internal constructor(
    internal val dialogLayout: ZallezoDialogLayout
) {

    internal var dialog: ZallezoFullDialog? = null

    fun dismiss(){
        dialog?.hideContent()
    }

    companion object
}
