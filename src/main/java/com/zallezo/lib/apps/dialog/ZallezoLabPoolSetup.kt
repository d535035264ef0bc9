package com.zallezo.lib.apps.dialog

import com.zallezo.lib.apps.adapter.AppsPoolAdapter

internal class ZallezoLabPoolSetup(
    private val dialog: EditAppDialog,
) : (AppsPoolAdapter) -> Unit {
    /**
     * Reading and adding both go through zallezoLabList, so positions line up.
     */
    override fun invoke(adapter: AppsPoolAdapter) {
        adapter.itemsProvider = ZallezoLabListProvider(dialog)
        adapter.onItemActionListener = ZallezoLabAddAction(dialog, adapter)
    }
}
