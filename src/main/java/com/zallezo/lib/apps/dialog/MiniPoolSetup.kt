package com.zallezo.lib.apps.dialog

import com.zallezo.lib.apps.adapter.AppsPoolAdapter

internal class MiniPoolSetup(
    private val dialog: EditAppDialog,
) : (AppsPoolAdapter) -> Unit {
    /**
     * Reading and adding both go through miniList, so positions line up.
     */
    override fun invoke(adapter: AppsPoolAdapter) {
        adapter.itemsProvider = MiniListProvider(dialog)
        adapter.onItemActionListener = MiniAddAction(dialog, adapter)
    }
}
