package com.zallezo.lib.apps.dialog

internal class ZallezoLabListProvider(
    private val dialog: EditAppDialog,
) : () -> List<com.zallezo.appcore.mode.AppMetaData> {
    /**
     * Reads dialog.zallezoLabList on every call instead of holding its own list.
     */
    override fun invoke(): List<com.zallezo.appcore.mode.AppMetaData> = dialog.zallezoLabList
}
