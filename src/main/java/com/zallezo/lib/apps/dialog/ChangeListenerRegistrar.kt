/*
 * Installs a listener on an apps-changed callback that keeps the dialog's apps and card lists in
 * step with added, removed or updated apps. Each event edits the lists and notifies the matching
 * adapters. The application section title is then refreshed for every mode.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.ext.AppsChangedCallback
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

class ChangeListenerRegistrar(private val dialog: EditAppDialog) : ((AppsChangedCallback) -> Unit) {

    override fun invoke(appsChangedCallback: AppsChangedCallback) {
        // Mode 0 appends, 1 removes by package and 3 replaces by package. Any other mode changes
        // no list but still refreshes the title.
        appsChangedCallback.changeListener = { data: AppMetaData?, mode: Int ->
            when (mode) {
                // app added
                0 -> {
                    // A null added app is skipped, yet the adapter is still notified.
                    data?.let { dialog.appsList.add(it) }
                    dialog.appAdapter.notifyDataSetChanged()
                }

                // app removed
                1 -> {
                    // Removal matches on the component's package, so every entry from that package
                    // is dropped from both lists.
                    dialog.appsList.removeIf { data?.packageName == it.component.packageName }
                    dialog.cardList.removeIf { data?.packageName == it.component.packageName }
                    dialog.cardAdapter.notifyDataSetChanged()
                    dialog.appAdapter.notifyDataSetChanged()
                }

                // app updated
                3 -> {
                    if (data != null) {
                        // Only the first entry with the same package is replaced in each list, and
                        // that list's adapter is notified only when one is found.
                        dialog.appsList.indexOfFirst { data.packageName == it.packageName }.also {
                            if (it >= 0) {
                                dialog.appsList[it] = data
                                dialog.appAdapter.notifyDataSetChanged()
                            }
                        }
                        dialog.cardList.indexOfFirst { data.packageName == it.packageName }.also {
                            if (it >= 0) {
                                dialog.cardList[it] = data
                                dialog.cardAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            dialog.updateSectionTitle(AppType.APPLICATION)
        }
    }
}
