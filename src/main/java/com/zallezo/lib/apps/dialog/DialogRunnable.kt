package com.zallezo.lib.apps.dialog

import androidx.core.view.ViewCompat

/**
 * Wraps ViewCompat.k0 on the dialog's root layout with the given type as a Runnable.
 */
private class DialogRunnable(private val owner: EditAppDialog, private val type: Int) : Runnable {
	override fun run() {
		ViewCompat.k0(owner.binding.rootLayout, type)
	}
}
