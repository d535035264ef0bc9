/*
 * Holds a lateinit Dialog along with helpers that are built lazily on first use, including a
 * lifecycle observer wired to that dialog.
 */
package com.zallezo.component.tv.dialog

import android.app.Dialog
import com.zallezo.component.tv.dialog.lifecycle.DialogTVLifecycleObserver

class ZallezoTVDialogCreate {

    private lateinit var dialog: Dialog

    private val dialogAction by lazy { ZallezoTVDialogAction() }

    private val dialogLayout by lazy { }

    private val dialogLifecycleObserver by lazy {
        // Both lambdas read dialog only when invoked, so dialog must be assigned before the
        // observer calls them.
        DialogTVLifecycleObserver(
            { dialog },
            { dialog })
    }

    private fun applyData(): (Boolean) -> Unit = { }

    private fun showCloseIcon(): () -> () -> Unit = { { } }

    companion object
}
