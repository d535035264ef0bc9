/*
 * Keeps an ordered list of tab views mirrored as children of the container, with
 * selectedTabPosition as the one record of selection. addTab wires each tab's click to selectTab
 * and selects the first tab added; selectTab marks exactly one tab selected, may move focus, and
 * moves an attached ViewPager to the same page, while a page listener calls selectTab back.
 * dispatchDraw draws the indicator after the children so it lies over them.
 */
package com.zallezo.component.tv.tab

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * Horizontal tab layout of the TV kit: a scrolling row whose only child, [container], holds the
 * tabs. One tab is selected at a time; it follows a ViewPager once set up with one, and an
 * indicator is drawn under the selected tab (the focused indicator while that tab has focus).
 */
open class ZallezoBaseTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /** The tab strip, child 0. */
    val container: LinearLayout = LinearLayout(context).also {
        it.orientation = LinearLayout.HORIZONTAL
        // Added during construction as the scroll view's single child; tabs go into it, never into
        // this view.
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    private val tabs = ArrayList<ZallezoTVTabView>()
    private var pager: ViewPager? = null
    private var focusedTabIndicator: Drawable? = null
    private var focusedIndicatorWidth = 0
    private var selectedIndicatorWidth = 0

    /** Set by layouts whose tabs are bars (text and icon) rather than plain text. */
    var isTabModeBar = false

    var selectedTabPosition = -1
        private set

    val tabCount: Int
        get() = tabs.size

    var selectedTabIndicator: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 4 dp in pixels, truncated: density 2.75 gives 11.
     */
    val tabIndicatorHeight: Int = (4 * resources.displayMetrics.density).toInt()

    init {
        setWillNotDraw(false)
        isHorizontalScrollBarEnabled = false
    }

    /** The view a new tab shows; layouts give their own item layout. */
    open fun createTabView(view: View?): View = android.widget.TextView(context).apply {
        // The view argument is the tab being built and is ignored here.
        id = android.R.id.text1
    }

    fun newTab(): ZallezoTVTabView = ZallezoTVTabView(context).also { tab ->
        tab.addView(createTabView(tab))
    }

    fun addTab(tab: ZallezoTVTabView) {
        tabs.add(tab)
        container.addView(tab, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        tab.setOnClickListener { selectTab(tab) }
        // -1 means nothing is selected yet, so the first tab after construction or removeAllTabs
        // becomes selected.
        if (selectedTabPosition < 0) {
            selectTab(tab)
        }
    }

    fun removeAllTabs() {
        tabs.clear()
        container.removeAllViews()
        // Reset so the next addTab selects its tab; the attached pager is kept.
        selectedTabPosition = -1
    }

    fun getTabAt(index: Int): ZallezoTVTabView? = tabs.getOrNull(index)

    /**
     * Selects the tab; a tab already selected is selected again only when forced. The tab takes
     * focus when forced to, or when asked to while the layout has focus.
     */
    @JvmOverloads
    fun selectTab(
        tab: ZallezoTVTabView,
        isCallOnFocus: Boolean = false,
        isForceOnFocus: Boolean = false,
        isForceSetPosition: Boolean = false
    ) {
        val position = tabs.indexOf(tab)
        // Unknown tabs are ignored; reselecting the current tab is skipped unless forced, which
        // also stops the page listener and this method from calling each other in a loop.
        if (position < 0 || (position == selectedTabPosition && !isForceSetPosition)) {
            return
        }
        tabs.forEachIndexed { index, each -> each.isSelected = index == position }
        selectedTabPosition = position
        // Without the force flag focus moves only if it is already inside this layout, so
        // selecting from code does not pull focus in from elsewhere.
        if (isForceOnFocus || (isCallOnFocus && hasFocus())) {
            tab.requestFocus()
        }
        pager?.let {
            // The pager moves only when on another page and the position is one of its adapter's
            // pages, so extra tabs beyond the adapter leave it in place.
            if (it.currentItem != position && position < (it.adapter?.count ?: 0)) {
                it.currentItem = position
            }
        }
        invalidate()
    }

    fun setFocusedTabIndicator(indicator: Drawable?) {
        focusedTabIndicator = indicator
        invalidate()
    }

    fun setTabFocusedIndicatorWidth(width: Int) {
        focusedIndicatorWidth = width
        invalidate()
    }

    fun setTabSelectedIndicatorWidth(width: Int) {
        selectedIndicatorWidth = width
        invalidate()
    }

    /** One tab per page, titled by the adapter; page and tab follow each other. */
    open fun setupWithViewPager(viewPager: ViewPager?) {
        pager = viewPager
        removeAllTabs()
        // A null pager or one without an adapter leaves the layout empty and adds no listener.
        val adapter = viewPager?.adapter ?: return
        for (i in 0 until adapter.count) {
            addTab(newTab().apply { text = adapter.getPageTitle(i) })
        }
        // A page change selects the matching tab without moving focus; pages with no tab are
        // ignored.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                getTabAt(position)?.let { selectTab(it) }
            }
        })
        getTabAt(viewPager.currentItem)?.let { selectTab(it) }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val tab = getTabAt(selectedTabPosition) ?: return
        // The focused indicator is used only while the selected tab holds focus and one has been
        // set; otherwise the selected indicator, and with neither nothing is drawn.
        val focused = tab.hasFocus() && focusedTabIndicator != null
        val indicator = (if (focused) focusedTabIndicator else selectedTabIndicator) ?: return
        val wanted = if (focused) focusedIndicatorWidth else selectedIndicatorWidth
        // A width of 0 or less makes the indicator span the whole tab.
        val width = if (wanted > 0) wanted else tab.width
        // Centred under the tab, at the bottom of the strip.
        val left = container.left + tab.left + (tab.width - width) / 2
        // E.g. tab left 200, tab width 120, wanted 40: the bar runs from container.left + 240 to
        // container.left + 280, tabIndicatorHeight tall at the bottom, in the scrolled content
        // coordinates so it moves with the tabs.
        indicator.setBounds(left, height - tabIndicatorHeight, left + width, height)
        indicator.draw(canvas)
    }
}
