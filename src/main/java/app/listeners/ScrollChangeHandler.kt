/*
 * Scroll listener whose behaviour is chosen by mode. In mode 0 it feeds the rebound helper's inner
 * scroll task with the new y and the scrollable range. Other modes only log the new y and measure
 * the content height minus the view height.
 */
package app.listeners

import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import com.zallezo.component.rebound.ZallezoReboundInnerScrollViewHelper
import com.zallezo.lib.apps.view.helper.NestedScrollHelper

/**
 * target must match mode: mode 0 expects a ZallezoReboundInnerScrollViewHelper, any other mode a
 * NestedScrollHelper; a mismatch throws ClassCastException.
 */
class ScrollChangeHandler(private val target: Any, private val mode: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(scrollView: View, x: Int, y: Int, oldX: Int, oldY: Int) {
        when (mode) {
            0 -> {
                val thiz = target as ZallezoReboundInnerScrollViewHelper
                // NestedScrollView sources are skipped here, and nothing runs while the helper has
                // no inner view.
                if (scrollView !is NestedScrollView) {
                    thiz.innerScrollView?.let {
                        val scrollY = y
                        // Content 300 px taller than the scrolling view gives bottom 300, while y
                        // is passed through unchanged as the offset.
                        val bottom = it.measuredHeight - scrollView.measuredHeight
                        thiz.doInnerScrollTask(scrollY, bottom, false)
                    }
                }
            }
            else -> {
                val thiz = target as NestedScrollHelper
                Log.d("NestedScrollHelper", "scrollY = $y")
                val scroll = thiz.scrollView
                val bottomHeight = scroll.getChildAt(0).height - scroll.height
            }
        }
    }
}
