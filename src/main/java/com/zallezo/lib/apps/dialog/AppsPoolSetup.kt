/*
 * Wires a pool adapter to appsList. AppsListProvider supplies the items and AppsAddAction handles
 * taps, so displayed and added positions line up.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.lib.apps.adapter.AppsPoolAdapter

internal class AppsPoolSetup(
    private val dialog: EditAppDialog,
) : (AppsPoolAdapter) -> Unit {
    override fun invoke(adapter: AppsPoolAdapter) {
        adapter.itemsProvider = AppsListProvider(dialog)
        adapter.onItemActionListener = AppsAddAction(dialog, adapter)
    }
}
