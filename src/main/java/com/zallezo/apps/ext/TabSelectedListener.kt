/*
 * Adapts TabLayout selection events to a callback that takes the tab position.
 */
package com.zallezo.apps.ext

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(val callback: (Int) -> Unit) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is reported as position 0.
        callback(tab?.position ?: 0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Reselecting a tab does not call the callback.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
