/*
 * Watches a lifecycle owner; on its destroy it removes itself from the owner's lifecycle and calls
 * dismiss on the held ZallezoDialogAction, so the dialog does not outlive that owner.
 */
package com.zallezo.component.dialog.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zallezo.component.dialog.ZallezoDialogAction

/** Dismisses the dialog when the owner it watches is destroyed. */
class DialogLifecycleObserver(
    private val action: ZallezoDialogAction,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        action.dismiss()
    }
}
