/*
 * Binds one card row from dialog.cardData[position]. It picks which views show from the item's
 * isStartMove and moving flags, and it attaches the card's remove and delete actions. There are
 * three cases: with isStartMove set and moving clear, only the enlarged place image shows; with
 * moving set, both images are hidden; with both flags clear, the icon, delete button and name
 * show, plus the voice badge for voice-triggered items.
 */
package com.zallezo.scenario.customization.carditem.dialog

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.zallezo.scenario.customization.carditem.R
import com.zallezo.scenario.customization.carditem.databinding.EditCustomizeScenariocardItemBinding
import com.zallezo.scenario.customization.carditem.ext.loadImage
import com.zallezo.scenario.customization.carditem.ext.setDelayedClickListener
import com.zallezo.scenario.customization.carditem.ext.setRoundCorners
import com.zallezo.scenario.customization.carditem.utils.SELog

class CardBinder(private val dialog: EditCustomizeScenarioDialog) : (ViewBinding, Int) -> Unit {
    override fun invoke(viewBinding: ViewBinding, position: Int) {
        val data =
            dialog.cardData[position]
        SELog.logInfo("card ${data.title} onBind isStartMove ${data.isStartMove} moving ${data.moving}")
        val binding = viewBinding as EditCustomizeScenariocardItemBinding
        // Keeps the item on the root view so it can be read back from the view itself.
        binding.rootView.tag = data
        binding.rootView.setOnLongClickListener(
            CardLongClickListener(
                dialog, data, binding.rootView, viewBinding, 0
            )
        )
        // Clicking the card body and clicking btnEdit both end in removeFromCard for this item,
        // and each does so only while the dialog is not dismissing.
        binding.rootView.setDelayedClickListener(dialog.binding.root.hashCode(), action = CardRemoveAction(dialog, data))
        binding.place.apply {
            loadImage(data.getThemeIcon(context))
            isVisible = data.isStartMove && !data.moving
            // Both branches set the scale, so a binding reused for another item never keeps a
            // stale 1.2 enlargement.
            if (data.isStartMove && !data.moving) {
                scaleX = 1.2f
                scaleY = 1.2f
            } else {
                scaleX = 1.0f
                scaleY = 1.0f
            }
        }
        binding.ivIcon.apply {
            isVisible = !data.moving && !data.isStartMove
            setRoundCorners(resources.getDimension(R.dimen.card_icon_corner))
            loadImage(data.getThemeIcon(context))
        }

        binding.btnEdit.apply {
            isVisible = !data.isStartMove
            setImageResource(R.drawable.ic_customize_scenarios_delete)
            setDelayedClickListener(dialog.binding.root.hashCode(), action = CardDeleteAction(dialog, data))
        }
        binding.ivVoiceIcon.apply {
            isVisible = !data.isStartMove && data.isVoiceTrigger
            setImageResource(R.drawable.ic_customize_scenarios_card_voice)
        }
        val name = data.title
        binding.tvName.apply {
            text = name
            isVisible = !data.isStartMove
            setTextColor(context.getColor(R.color.customize_scenarios_card_item_color))
        }
    }
}
