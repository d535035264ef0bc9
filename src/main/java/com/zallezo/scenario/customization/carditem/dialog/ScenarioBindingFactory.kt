/*
 * Inflates pool rows by view type: 1 gives a scenario item and anything else gives a group title,
 * matching ScenarioBinder's check.
 */
package com.zallezo.scenario.customization.carditem.dialog

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.zallezo.scenario.customization.carditem.databinding.EditCustomizeScenarioItemBinding
import com.zallezo.scenario.customization.carditem.databinding.EditCustomizeScenarioTitleBinding

class ScenarioBindingFactory(private val dialog: EditCustomizeScenarioDialog) :
    (ViewGroup, Int) -> ViewBinding {
    override fun invoke(_parent: ViewGroup, itemType: Int): ViewBinding =
        //卡片item
        when (itemType) {
            1 -> EditCustomizeScenarioItemBinding.inflate(dialog.layoutInflater)
            //分组标题
            else -> EditCustomizeScenarioTitleBinding.inflate(dialog.layoutInflater, _parent, false)
        }
}
//视图构建器
