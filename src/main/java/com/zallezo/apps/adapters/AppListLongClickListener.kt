/*
 * Records a long-pressed icon's position on the adapter, then forwards the item, its position and
 * the icon view to the adapter's long-click callback.
 */
package com.zallezo.apps.adapters

import android.view.View
import android.widget.ImageView

import com.zallezo.appcore.mode.AppMetaData

class AppListLongClickListener(
    private val adapter: AppListAdapter,
    private val position: Int,
    private val item: AppMetaData,
    private val view: ImageView
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // 记录点击的位置
        adapter.selectedPosition = position
        adapter.onItemLongClickListener?.invoke(item, position, view)
        // Returning true consumes the long press even when no callback is set.
        return true
    }
}
