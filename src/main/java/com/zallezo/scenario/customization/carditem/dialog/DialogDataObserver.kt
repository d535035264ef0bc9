/*
 * Copies a list published to this observer into one of the dialog's lists and refreshes the
 * matching adapter. kind 0 fills poolData, redraws scenariosAdapter and updates the empty view;
 * any other kind fills cardData and redraws cardAdapter only.
 */
package com.zallezo.scenario.customization.carditem.dialog

import androidx.lifecycle.Observer
import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.utils.SELog

class DialogDataObserver(
    private val dialog: EditCustomizeScenarioDialog,
    private val kind: Int
) : Observer<Any> {
    companion object {
        private const val TAG = "EditCustomizeScenarioDialog"
    }

    override fun onChanged(data: Any) {
        when(kind) {
            0 -> {
                // Only the list type is checked here, so an element of the wrong type fails later,
                // where it is read as CustomizeScenarioMetaData.
                data as List<CustomizeScenarioMetaData>
                SELog.logDebug(TAG, "mAutoScenarioObserve -> fillData: autoScenariosData size = ${data.size}")
                with(dialog) {
                    with(poolData) {
                        // clear followed by addAll replaces the contents in place, so the dialog
                        // keeps the same list object.
                        clear()
                        addAll(data)
                    }
                    scenariosAdapter.notifyDataSetChanged()
                    updateEmptyView()
                }
            }
            else -> {
                data as List<CustomizeScenarioMetaData>
                SELog.logDebug(TAG, "mCardScenarioObserve -> fillData: cardData size = ${data.size}")
                with(dialog) {
                    with(cardData) {
                        clear()
                        addAll(data)
                    }
                    cardAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
