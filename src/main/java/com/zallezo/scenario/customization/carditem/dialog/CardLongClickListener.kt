/*
 * Starts a drag for a long-pressed scenario item, then swaps the item's views for a placeholder.
 * kind picks the binding type and the RecyclerView id used: 0 means
 * EditCustomizeScenariocardItemBinding with rvCard, and any other value means
 * EditCustomizeScenarioItemBinding with rvScenarios. The item travels as the drag's local state,
 * where drag listeners such as PoolDragCallback.getItem read it back.
 */
package com.zallezo.scenario.customization.carditem.dialog

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.databinding.EditCustomizeScenarioItemBinding
import com.zallezo.scenario.customization.carditem.databinding.EditCustomizeScenariocardItemBinding
import com.zallezo.scenario.customization.carditem.ext.createDragShadow
import com.zallezo.scenario.customization.carditem.view.AnimLinearLayout

class CardLongClickListener(
    private val dialog: EditCustomizeScenarioDialog,
    private val item: CustomizeScenarioMetaData,
    private val layout: AnimLinearLayout,
    private val binding: ViewBinding,
    private val kind: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> {
                // No drag starts when isMultiFinger reports true, but the press is still consumed
                // by the return at the end.
                if (!dialog.binding.rootView.isMultiFinger()) {
                    // sortOrder is written before the drag starts, so it keeps the list's id even
                    // when startDragAndDrop fails.
                    item.sortOrder = dialog.binding.rvCard.id
                    // Throws ClassCastException if kind is 0 but the binding is the other type;
                    // after the cast, the apply block can reach ivIcon, place and the other views.
                    binding as EditCustomizeScenariocardItemBinding
                    binding.apply {
                        val localState = layout
                        val shadow = ivIcon.createDragShadow(ivIcon.getViewCenterPoint())
                        val flags = View.DRAG_FLAG_OPAQUE
                        // ClipData is null and item is the local state; if the drag does not
                        // start, the views are left as they were.
                        if (!localState.startDragAndDrop(null, shadow, item, flags)) {
                            return true
                        }
                        place.visibility = View.VISIBLE
                        place.scaleX = 1.2f
                        place.scaleY = 1.2f
                        btnEdit.visibility = View.GONE
                        ivVoiceIcon.visibility = View.GONE
                        ivIcon.visibility = View.GONE
                    }
                }
            }

            else -> {
                if (!dialog.binding.rootView.isMultiFinger()) {
                    item.sortOrder = dialog.binding.rvScenarios.id
                    binding as EditCustomizeScenarioItemBinding
                    binding.apply {
                        val localState = layout
                        val shadow = ivIcon.createDragShadow(ivIcon.getViewCenterPoint())
                        val flags = View.DRAG_FLAG_OPAQUE
                        if (!localState.startDragAndDrop(null, shadow, item, flags)) {
                            return true
                        }
                        btnEdit.visibility = View.GONE
                        ivVoiceIcon.visibility = View.GONE
                        ivIcon.visibility = View.GONE
                        place.visibility = View.VISIBLE
                        place.scaleX = 1.2f
                        place.scaleY = 1.2f
                    }
                }
            }
        }
        return true
    }
}
