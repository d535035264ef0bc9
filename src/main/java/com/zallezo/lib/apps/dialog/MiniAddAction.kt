package com.zallezo.lib.apps.dialog

import com.zallezo.lib.apps.adapter.AppsPoolAdapter

internal class MiniAddAction(
    private val dialog: EditAppDialog,
    private val adapter: AppsPoolAdapter,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Position indexes miniList, the same list this pool displays.
        dialog.addToCard(adapter, dialog.miniList, position)
    }
}
