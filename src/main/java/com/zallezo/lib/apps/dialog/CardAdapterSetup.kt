/*
 * Configures the card adapter. CardCountProvider supplies the item count, capped at four, and
 * CardBinder binds each row from dialog.cardList by position.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.lib.apps.databinding.EditCardItemBinding
import com.zallezo.lib.apps.ext.BaseBindingAdapter

internal class CardAdapterSetup(
    private val dialog: EditAppDialog,
) : (BaseBindingAdapter<EditCardItemBinding, AppMetaData>) -> Unit {
    override fun invoke(adapter: BaseBindingAdapter<EditCardItemBinding, AppMetaData>) {
        // The list provider is created but not attached to the adapter.
        CardListProvider(dialog)
        // CardBinder indexes cardList by position, so the count must never exceed cardList.size.
        // The cap keeps that true.
        adapter.itemCountSupplier = CardCountProvider(dialog)
        adapter.bindAction = CardBinder(dialog)
    }
}
