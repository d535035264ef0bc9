package com.zallezo.lib.apps.dialog

import androidx.core.view.ViewCompat

/**
 * Wraps ViewCompat.stopNestedScroll on the dialog's app list with the given type as a Runnable.
 */
private class DialogRunnable(private val owner: EditAppDialog, private val type: Int) : Runnable {
	override fun run() {
		ViewCompat.stopNestedScroll(owner.binding.scrollApps, type)
	}
}
