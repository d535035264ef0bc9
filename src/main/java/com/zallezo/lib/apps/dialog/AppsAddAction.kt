/*
 * Passes a tapped pool position to dialog.addToCard along with appsList, so the position must
 * index appsList.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.lib.apps.adapter.AppsPoolAdapter

internal class AppsAddAction(
    private val dialog: EditAppDialog,
    private val adapter: AppsPoolAdapter,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        dialog.addToCard(adapter, dialog.appsList, position)
    }
}
