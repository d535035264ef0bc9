/*
 * Binds one card row from dialog.cardList[position]. Recently used items are disabled and show no
 * delete button. Items flagged moving hide their icon, name and button. The row click and the
 * button both remove the item.
 */
package com.zallezo.lib.apps.dialog

import android.view.View
import com.zallezo.lib.apps.R
import com.zallezo.lib.apps.databinding.EditCardItemBinding
import com.zallezo.lib.apps.ext.isDarkMode
import com.zallezo.lib.apps.ext.setDebouncedClickListener

internal class CardBinder(
    private val dialog: EditAppDialog,
) : (EditCardItemBinding, Int) -> Unit {
    override fun invoke(binding: EditCardItemBinding, position: Int) {
        val data = dialog.cardList[position]
        binding.rootView.tag = data

        val isMovable = !data.recentlyUsed
        binding.content.isEnabled = isMovable
        binding.content.setOnTouchListener(CardItemTouchListener())
        binding.content.setOnLongClickListener(AppLongClickListener(binding.content, binding, data))
        // Both removal listeners capture position at bind time. If cardList shifts without a
        // rebind, they act on the old index.
        binding.content.setDebouncedClickListener(RemoveCardAction(dialog, position))

        binding.ivIcon.visibility = if (!data.moving) View.VISIBLE else View.GONE
        binding.ivIcon.setIcon(data.iconBitmap)
        binding.ivIcon.setNightMode(binding.ivIcon.context.isDarkMode())

        // The button shows only for an item that is neither recently used nor moving.
        binding.btnEdit.visibility = if (isMovable && !data.moving) View.VISIBLE else View.GONE
        binding.btnEdit.setImageResource(R.drawable.ic_apps_delete)
        binding.btnEdit.setDebouncedClickListener(RemoveCardButtonAction(dialog, position))

        binding.tvName.setText(data.title)
        binding.tvName.visibility = if (!data.moving) View.VISIBLE else View.GONE
        val textColor = binding.tvName.context.getColor(R.color.apps_card_item_color)
        binding.tvName.setTextColor(textColor)

        // A divider marks the boundary between the two groups of items.
        val prevData = if (position > 0) dialog.cardList[position - 1] else null
        // Example: with recentlyUsed flags false, false, true, only position 2 differs from its
        // predecessor, so only it shows the divider. Position 0 never shows one.
        val changeType = if (prevData != null && data.recentlyUsed != prevData.recentlyUsed) 1 else 0
        binding.ivDivider.visibility = if (changeType != 0) View.VISIBLE else View.GONE
    }
}
