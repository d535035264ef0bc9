/*
 * Runs a ViewPager as an endless carousel over an adapter whose first and last pages copy the last
 * and first real pages. setAdapter opens on page 1, the first real page. When a swipe settles on a
 * copy page, the scroll-state listener jumps without animation to the matching real page. Each
 * selection is stored in currentPosition, which a later setAdapter restores, and the real index is
 * reported to onIndicatorCallback. At most once per 800 ms, a page-switch tracking event built
 * from the selected PageDataView is also sent.
 */
package com.zallezo.mediawidget.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zallezo.mediawidget.data.track.TrackHelper
import com.zallezo.mediawidget.ui.adapter.LoopPageAdapter
import com.zallezo.mediawidget.ui.cardbottom.PageDataView
import com.zallezo.mediawidget.utils.LogHelper

class LoopViewPager
constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs),SourceAppNameListener {
    val logTag = "LoopViewPager"
    // Receives the zero-based real page index, not the raw pager position.
    var onIndicatorCallback : ((Int) -> Unit)? = null
    private var firstLoad = true
    // Starts at 1 so that the first real page is shown; setAdapter reuses it after the first load.
    internal var currentPosition = 1
    // Time of the last tracked page switch; it is updated only when a switch passes the 800 ms
    // gate.
    private var lastSwitchTime = System.currentTimeMillis()
    private var pagerAdapter: PagerAdapter? = null
    internal val pageIndices = HashMap<String,Int>()
    internal var pageKey = ""

    var mPageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (adapter == null) {
                    return
                }
                val count = adapter?.count ?: 0
                if (count < 2) {
                    return
                }
                val currentItem = currentItem
                // With count 5 (three real pages), settling on 0 jumps to 3 and settling on 4
                // jumps to 1, so the shown content stays the same.
                if (currentItem == 0) {
                    setCurrentItem(count - 2, false)
                } else if (currentItem == count - 1) {
                    setCurrentItem(1, false)
                }
            }
        }

        override fun onPageSelected(position: Int) {
            pageIndices[pageKey] = position
            currentPosition = position
            onIndicatorCallback?.invoke(toRealPosition(this@LoopViewPager, position))//传递给外面的回调，修正position值
            val pageTitle = adapter?.getPageTitle(position)
            val nowTime = System.currentTimeMillis()
            val gap = (nowTime - lastSwitchTime)
            LogHelper.printLog(Log.VERBOSE,"gap:$gap",logTag)
            // The stored positions and the indicator callback above always update, and only
            // tracking is throttled. The gate starts at construction time, so switches within 800
            // ms of creation are not tracked.
            if (gap < 800) {
                return
            }
            lastSwitchTime = nowTime
            val adapter1 = adapter
            if (adapter1 is LoopPageAdapter){
                val title = (pageTitle ?: "unknown:$position/${toRealPosition(this@LoopViewPager, position)}").toString()
                //每次滚动切换页面的时候，可以从PageDataView中拿。
                val pageDataView = adapter1.views[position]

                // A view that is not a PageDataView falls back to an unknown label made of the raw
                // position and the adapter's real count.
                val traceId = if (pageDataView is PageDataView){
                    val id = pageDataView.getTraceId()
                    LogHelper.printLog(1,"getTraceId>>$id.","LoopPageAdapter",)
                    id
                }else{
                    LogHelper.printLog(Log.INFO,"getTraceId>>fail.","LoopPageAdapter")
                    "unknown:$position/${adapter1.getRealCount()}"
                }

                val traceName = if (pageDataView is PageDataView){
                    val name = pageDataView.getTraceName()
                    LogHelper.printLog(1,"getTraceName>>$name.","LoopPageAdapter")
                    name
                }else{
                    LogHelper.printLog(Log.INFO,"getTraceName>>fail.","LoopPageAdapter")
                    "unknown:$position/${adapter1.getRealCount()}"
                }

                val traceType = if (pageDataView is PageDataView){
                    val name = pageDataView.getTraceType()
                    LogHelper.printLog(1,"getTraceType>>$name.","LoopPageAdapter")
                    name
                }else{
                    LogHelper.printLog(Log.INFO,"getTraceType>>fail.","LoopPageAdapter")
                    "unknown:$position/${adapter1.getRealCount()}"
                }
                TrackHelper.switchCardPage(
                    pageName = title,
                    id = traceId,
                    name = traceName,
                    type = traceType
                )
            }
        }
    }

    init {
        addOnPageChangeListener(mPageChangeListener)
    }

    // Registers the listener again on each attach, because detaching removes it.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnPageChangeListener(mPageChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnPageChangeListener(mPageChangeListener)
    }

    // Exceptions from ViewPager touch handling are logged, and the event is reported as unhandled
    // instead of being thrown.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        }catch (e: Exception){
            LogHelper.printLog(Log.WARN,"onInterceptTouchEvent:${e.message}",logTag)
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        }catch (e: Exception){
            LogHelper.printLog(Log.WARN,"onTouchEvent:${e.message}",logTag)
            false
        }
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        this.pagerAdapter = adapter
        // With one page or none, no copy pages are assumed and no item is selected here.
        if (adapter?.count != null && adapter.count > 1) {
            // firstLoad clears only after a multi-page adapter, so later adapters restore the last
            // selected position instead of page 1.
            if (firstLoad) {
                setCurrentItem(1, false)
                firstLoad = false
            } else {
                setCurrentItem(currentPosition, false)
            }
        }
    }

    companion object {
        /**
         * Here count is the number of real pages. For adapter count 5, count is 3, and positions 0
         * to 4 map to 2, 0, 1, 2, 0. Needs a non-null adapter.
         */
        private fun toRealPosition(mViewPager: LoopViewPager, position: Int): Int {
            val count: Int = mViewPager.adapter!!.count - 2
            val realPosition = position - 1
            return if (position == 0) count - 1 else { if (position > count) 0 else realPosition }
        }
    }
}
