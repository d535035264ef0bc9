package jallatec.launcher3

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.apps.R
import com.zallezo.apps.fragments.ShortcutFragment
import android.os.Bundle
import s.TabLongClickListener

class AppTypeFragmentObserver(private val activity: AppCenterActivity, private val type: AppType) :
    Observer<List<AppMetaData>> {

    /**
     * The value is cast to List, so anything else throws. An empty list removes this type's tab
     * and fragment; a non-empty list adds them once.
     */
    override fun onChanged(activities: List<AppMetaData>) {
        if (activities.isEmpty()) { // Empty. Need to remove related tab and fragment.
            activity.log("removeFragment: $type")
            var found = -1
            for ((i, fragment) in activity.fragments.withIndex()) {
                /*
                 * Fragment A and B are the same when the two fragments have the same TAG.
                 * The 'tag' here is app type.
                 */
                if (fragment.tag == type.name) {
                    found = i
                    break
                }
            }
            if (found < 0) {
                activity.log("removeFragment: fragment not found")
                return
            }
            val frag: Fragment = activity.fragments[found]
            // A fragment that is not added is left in createdFragments and its tab is kept.
            if (frag.isAdded) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.remove(frag)
                transaction.commitAllowingStateLoss()
                // Index found is also used to drop the tab, so tab order has to match
                // createdFragments order.
                activity.fragments.removeAt(found)
                val layout = checkNotNull(activity.binding.appTabLayout)
                val home = layout.getTabAt(activity.fragments.indexOf(activity.appsFragment))
                if (home != null) {
                    layout.selectTab(home, true)
                }
                // Tabs after found move down by one; a removed selected tab hands the selection to
                // the previous tab, or to the first tab when found is 0.
                layout.removeTabAt(found)
                if (layout.tabCount == 1) {
                    // Only a single tab remains, so the tab indicator is hidden.
                    layout.setSelectedTabIndicator(null)
                }
            }
        } else { // Need to add a new tab and related fragment.
            activity.log("addFragment: $type")
            // The tag is the type name, so at most one fragment exists per type.
            val frag = activity.supportFragmentManager.findFragmentByTag(type.name)
            if (frag != null) { // Already add the fragment
                activity.log("addFragment: fragment exists, $frag")
            } else {
                val transaction = activity.supportFragmentManager.beginTransaction()
                val fragment = ShortcutFragment()
                fragment.arguments = Bundle().apply { putString("type", type.name) }
                // Operation 1 adds the fragment to the container.
                transaction.add(R.id.frag_container, fragment, type.name)
                transaction.hide(fragment)
                transaction.commitAllowingStateLoss()
                // Appended so that it keeps the same index as the tab appended below.
                activity.fragments.add(fragment)
                activity.log("fragList: add $fragment")

                val layout = activity.binding.appTabLayout
                // Restored because the removal path clears the indicator when one tab remains.
                layout.setSelectedTabIndicator(R.drawable.tab_indicator)
                val tabName = activity.getTabTitle(type)
                val newTab = layout.newTab()
                    .setText(tabName)
                    .setTag(type)
                newTab.view.setOnLongClickListener(TabLongClickListener(1))
                // Add the new tab by the rule: The latter created tab is placed in latter tab view.
                layout.addTab(
                    newTab,
                    layout.tabCount == 0 // Set new tab as selected if this tab is the first added
                )
            }
        }
    }
}
