/*
 * Clears the fragment's flag for a showing edit dialog whenever that dialog is dismissed.
 */
package com.zallezo.dock

import android.content.DialogInterface

class FragmentDismissListener(private val fragment: DocksCardViewFragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.editDialogShowing = false
    }
}
