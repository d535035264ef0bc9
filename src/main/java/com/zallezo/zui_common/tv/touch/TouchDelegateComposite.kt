/*
 * Offers each touch event to child delegates registered by view id under one parent, and stops at
 * the first one that consumes it.
 */
package com.zallezo.zui_common.tv.touch

import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import com.zallezo.zui_common.tv.tool.logInfo

internal class TouchDelegateComposite(private val parentView: View) :
    TouchDelegate(null, parentView) {
    /**
     * Insertion order decides which id is offered the event first, and each id holds one delegate.
     */
    val childDelegates: MutableMap<Int, TouchDelegate> = mutableMapOf()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //遍历childDelegates里的TouchDelegate，并从parentView根据id获取对应的childView，
        val (x, y) = event.x to event.y
        childDelegates.forEach { entry ->
            val viewId = entry.key
            val value = entry.value
            //若childView可见且未标记为不扩展热区，重置event的位置后再交由touchDelegate处理。
            val childView: View? = parentView.findViewById(viewId)
            if (childView != null && childView.visibility == View.VISIBLE && childView.tag != "not expand hot") {
                // A delegate may move the event while forwarding it, so the original coordinates
                // are restored before every attempt.
                event.setLocation(x, y)
                val res = value.onTouchEvent(event)
                logInfo(" viewId: $viewId   res: $res  ")
                if (res) return true
            }
        }
        // This is also reached when the map is empty.
        return false
    }
}
