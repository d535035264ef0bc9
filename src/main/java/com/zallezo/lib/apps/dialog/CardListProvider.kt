package com.zallezo.lib.apps.dialog

internal class CardListProvider(
    private val dialog: EditAppDialog,
) : () -> List<com.zallezo.appcore.mode.AppMetaData> {
    /**
     * Returns the whole cardList on every call, without the four-card cap.
     */
    override fun invoke(): List<com.zallezo.appcore.mode.AppMetaData> = dialog.cardList
}
