/*
 * On dismissal, passes the outer layout's dismissOutSidePressed flag to the dialog's
 * outsideDismissListener, if one is set.
 */
package com.zallezo.component.dialog.common

import android.content.DialogInterface

internal class DialogDismissListener(
    private val dialog: ZallezoFullDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        this.dialog.outsideDismissListener?.invoke(this.dialog.binding.root.dismissOutSidePressed)
    }

}
