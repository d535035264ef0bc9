/*
 * A PagerGridLayoutManager page listener whose page-changed and page-selected callbacks both
 * ignore the reported page index.
 */
package com.zallezo.lib.apps.ext

import com.zallezo.common.pager.PagerGridLayoutManager

internal class PagerGridListener : PagerGridLayoutManager.PagerChangedListener {
    override fun onPageChanged(currentPage: Int) {
    }

    override fun onPageSelected(currentPage: Int) {
    }
}
