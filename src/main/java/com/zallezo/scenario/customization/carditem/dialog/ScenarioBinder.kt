/*
 * Binds one row of the scenario pool list, which mixes scenario items and group titles.
 * adapter.getItemViewType decides which binding class the row holds, so its numbering must match
 * ScenarioBindingFactory. Item rows follow the same move-state visibility rules as card rows but
 * have an add button instead of delete, and both their body click and add button call moveToCard
 * while dialog.shown is false. Title rows only get their text and colour.
 */
package com.zallezo.scenario.customization.carditem.dialog

import android.view.View

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.zallezo.scenario.customization.carditem.R
import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.databinding.EditCustomizeScenarioItemBinding
import com.zallezo.scenario.customization.carditem.databinding.EditCustomizeScenarioTitleBinding
import com.zallezo.scenario.customization.carditem.ext.BaseBindingAdapter
import com.zallezo.scenario.customization.carditem.ext.loadImage
import com.zallezo.scenario.customization.carditem.ext.setDelayedClickListener
import com.zallezo.scenario.customization.carditem.ext.setRoundCorners
import com.zallezo.scenario.customization.carditem.utils.SELog

class ScenarioBinder(
    private val items: MutableList<CustomizeScenarioMetaData>,
    private val adapter: BaseBindingAdapter<CustomizeScenarioMetaData>,
    private val dialog: EditCustomizeScenarioDialog
) : (ViewBinding, Int) -> Unit {
    override fun invoke(viewBinding: ViewBinding, position: Int) {
        val data =
            items[position]
        val itemType = adapter.getItemViewType(position)
        // Type 1 means a scenario item, and the view must then be an
        // EditCustomizeScenarioItemBinding; every other type is bound as a group title.
        if (itemType == 1) {
            SELog.logInfo("Scenarios ${data.title} onBind isStartMove ${data.isStartMove} moving ${data.moving}")
            //卡片item
            val binding = viewBinding as EditCustomizeScenarioItemBinding
            binding.rootView.apply {
                this.tag = data
                setOnLongClickListener(
                    CardLongClickListener(
                        dialog, data, this, viewBinding, 1
                    )
                )
                setDelayedClickListener(dialog.binding.root.hashCode(), action = ScenarioMoveAction(dialog,data))
            }

            binding.place.apply {
                loadImage(data.getThemeIcon(context))
                SELog.logInfo("binding.place[${this.hashCode()}] loadImage item:$data")
                isVisible = data.isStartMove && !data.moving
                // Scale is set in both branches so a reused binding does not carry over the 1.2
                // enlargement. For example, an item with isStartMove true and moving false shows
                // only this enlarged image.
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
                SELog.logInfo("binding.ivIcon[${this.hashCode()}] loadImage item:$data")
            }
            binding.btnEdit.apply {
                isVisible = !data.isStartMove
                setImageResource(R.drawable.ic_customize_scenarios_add)
                setDelayedClickListener(dialog.binding.root.hashCode(), action = ScenarioAddAction(dialog,data))
            }
            binding.ivVoiceIcon.apply {
                isVisible = !data.isStartMove && data.isVoiceTrigger
                setImageResource(R.drawable.ic_customize_scenarios_card_voice)
            }
            val name = data.title

            binding.tvName.apply {
                text = name
                setTextColor(context.getColor(R.color.customize_scenarios_card_item_color))
                // INVISIBLE rather than GONE keeps the name's space in the layout while the item
                // is being moved, unlike the card rows.
                visibility = if (data.isStartMove) View.INVISIBLE else View.VISIBLE
            }
        } else {
            //分组标题
            val binding = viewBinding as EditCustomizeScenarioTitleBinding
            val name = data.title

            binding.tvTitle.apply {
                text = name
                // The title colour is read through the dialog's context instead of the view's.
                setTextColor(dialog.context.getColor(R.color.customize_scenario_card_title_color))
            }
        }
    }
}
