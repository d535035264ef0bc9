/*
 * Pager adapter over a fixed list of prebuilt page views. Pages are added to the container on
 * demand and removed when destroyed. Titles come from views that implement PageNameView.
 * getRealCount treats two views as extra whenever there is more than one.
 */
package com.zallezo.mediawidget.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zallezo.mediawidget.ui.cardbottom.PageNameView
import com.zallezo.mediawidget.utils.LogHelper

class LoopPageAdapter(v: ArrayList<View>) : PagerAdapter() {

    var views: List<View> = v


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // If removing the view at this position throws, the whole container is emptied instead.
        try {
            container.removeView(views[position])
        } catch (exception: Exception) {
            container.removeAllViews()
        }
    }

    override fun getCount(): Int {
        return views.size
    }

    /**
     * With POSITION_NONE, every notifyDataSetChanged makes the pager destroy and rebuild all
     * pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        val view = views[position]
        return if (view is PageNameView) {
            val pageName = view.getPageName()
            LogHelper.printLog(
                1,
                "getPageTitle>>$pageName. position $position", "LoopPageAdapter"
            )
            pageName
        } else {
            LogHelper.printLog(4, "getPageTitle>>fail.", "LoopPageAdapter")
            "unknown:$position/${getRealCount()}"
        }
    }

    /**
     * For example, 5 views report a real count of 3, while a single view reports 1.
     */
    fun getRealCount(): Int {
        if (count > 1) {
            return count - 2
        }
        return count
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Android throws if a child that already has a parent is added again, so the view is added
        // only when it is detached.
        if (views[position].parent == null) container.addView(views[position])
        return views[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
