package jallatec.launcher3

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.zallezo.appcore.mode.AppType
import com.zallezo.apps.R
import com.zallezo.apps.fragments.ShortcutFragment
import s.TabLongClickListener
import android.os.Bundle
import kotlin.math.max

class AppTypeFragmentObserver(private val activity: AppCenterActivity, private val type: AppType) :
    Observer<Any> {

    /**
     * The value is cast to List, so anything else throws. An empty list removes this type's tab
     * and fragment; a non-empty list adds them once.
     */
    override fun onChanged(activities: Any?) {
        val activities = activities as List<*>
        if (activities.isEmpty()) { // Empty. Need to remove related tab and fragment.
            activity.log("removeFragment: $type")
            var found = -1
            for ((i, fragment) in activity.createdFragments.withIndex()) {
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
            val frag: Fragment = activity.createdFragments[found]
            // A fragment that is not added is left in createdFragments and its tab is kept.
            if (frag.isAdded) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.j(frag)
                transaction.f()
                // Index found is also used to drop the tab, so tab order has to match
                // createdFragments order.
                activity.createdFragments.removeAt(found)
                val layout = checkNotNull(activity.binding.layout)
                val home = layout.getTabAt(activity.createdFragments.indexOf(activity.appsFragment))
                if (home != null) {
                    layout.l(home, true)
                }
                val selected = layout.c
                // Captured before the tab is removed, because later positions shift. No selection
                // counts as 0.
                val currIdx = selected?.position ?: 0
                layout.k(found)
                val tabs = layout.b
                val removed = tabs.removeAt(found)
                removed?.apply {
                    reset()
                    TabLayout.f0.a(this)
                }
                var pos = -1
                // Tabs after found move down by one. Removing index 1 of 4 renumbers 2 and 3 to 1
                // and 2. pos stays -1 unless a moved tab held position layout.a.
                for (i in found until tabs.size) {
                    if (tabs[i].position == layout.a) {
                        pos = i
                    }
                    tabs[i].position = i
                }
                layout.a = pos // Translate selected position.
                if (currIdx == found) { // Deleted tab is selected.
                    // Falls back to the previous tab, or to the first tab when found is 0. It
                    // becomes null when no tabs remain.
                    layout.l(if (tabs.isEmpty()) null else tabs[max(0, found - 1)], true)
                }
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
                transaction.doAddOp(R.id.frag_container, fragment, type.name, 1)
                transaction.h(fragment)
                transaction.f()
                // Appended so that it keeps the same index as the tab appended below.
                activity.createdFragments.add(fragment)
                activity.log("fragList: add $fragment")

                val layout = activity.binding.layout
                // Restored because the removal path clears the indicator when one tab remains.
                layout.setSelectedTabIndicator(R.drawable.tab_indicator)
                val tabName = activity.getTabTitle(type)
                val newTab = layout.i()
                    .setText(tabName)
                    .setTag(type)
                newTab.view.setOnLongClickListener(TabLongClickListener(1))
                // Add the new tab by the rule: The latter created tab is placed in latter tab view.
                layout.a(
                    newTab,
                    layout.b.isEmpty() // Set new tab as selected if this tab is the first added
                )
            }
        }
    }
}
