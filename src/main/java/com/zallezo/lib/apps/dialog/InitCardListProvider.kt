package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData

/**
 * Card list provider used while setting up the view.
 */
internal class InitCardListProvider(
    private val dialog: EditAppDialog,
) : () -> List<AppMetaData> {
    /**
     * Returns the same cardList as CardListProvider, read on every call.
     */
    override fun invoke(): List<AppMetaData> = dialog.cardList
}
