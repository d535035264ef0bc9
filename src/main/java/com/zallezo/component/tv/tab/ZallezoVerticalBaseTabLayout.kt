/*
 * setupWithViewPager builds one ZallezoTVTabView per adapter page, each with a text1 TextView
 * holding the page title, and wires both directions of the link. A tap and a page change both end
 * in selectTab, the only place selection changes: it marks exactly one tab selected, records its
 * index and moves the pager. selectedTabPosition ends the loop when the pager reports back.
 */
package com.zallezo.component.tv.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.viewpager.widget.ViewPager

/**
 * Vertical tab layout of the TV kit: a scrolling column whose only child holds one tab per page of
 * its ViewPager; the selected tab follows the page and a tapped tab turns the page.
 */
open class ZallezoVerticalBaseTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * ScrollView accepts a single direct child, so every tab goes into this strip rather than into
     * the layout itself.
     */
    private val strip = LinearLayout(context).also {
        it.orientation = LinearLayout.VERTICAL
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    private val tabs = ArrayList<ZallezoTVTabView>()
    private var pager: ViewPager? = null

    var selectedTabPosition = -1
        private set

    val tabCount: Int
        get() = tabs.size

    fun getTabAt(index: Int): ZallezoTVTabView? = tabs.getOrNull(index)

    fun selectTab(tab: ZallezoTVTabView) {
        val position = tabs.indexOf(tab)
        if (position < 0 || position == selectedTabPosition) {
            return
        }
        tabs.forEachIndexed { index, each -> each.isSelected = index == position }
        // Recorded before the pager moves, so an onPageSelected raised by that move finds the
        // position already selected and returns early.
        selectedTabPosition = position
        pager?.let { if (it.currentItem != position) it.currentItem = position }
    }

    open fun setupWithViewPager(viewPager: ViewPager?) {
        pager = viewPager
        tabs.clear()
        strip.removeAllViews()
        selectedTabPosition = -1
        // A null pager, or one with no adapter, leaves the strip empty and selectedTabPosition at
        // -1.
        val adapter = viewPager?.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = ZallezoTVTabView(context).apply {
                addView(android.widget.TextView(context).apply { id = android.R.id.text1 })
                text = adapter.getPageTitle(i)
            }
            tabs.add(tab)
            strip.addView(tab)
            tab.setOnClickListener { selectTab(tab) }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                getTabAt(position)?.let { selectTab(it) }
            }
        })
        // Marks the pager's current page at setup; with zero pages getTabAt gives null and nothing
        // is selected.
        getTabAt(viewPager.currentItem)?.let { selectTab(it) }
    }
}
