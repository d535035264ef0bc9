/*
 * Pages a ViewPager through a list of ready-made views that callers place in views. Each page's
 * key object is the view itself, so a page is added to the container when it is created and
 * removed when it is destroyed.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class BottomCardAdapter extends PagerAdapter {
    /**
     * Callers fill this list. getCount and every page lookup read it directly.
     */
    public final ArrayList<View> views = new ArrayList<>();

    public BottomCardAdapter() {
    }

    @Override
    public final int getCount() {
        return views.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int pos) {
        try {
            // Inserts the page at its pager position. If the container has fewer children than
            // pos, the add throws, and the page is appended instead.
            container.addView(views.get(pos), pos);
        } catch (IndexOutOfBoundsException e) {
            container.addView(views.get(pos));
        }
        return views.get(pos);
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
        try {
            container.removeView((View) object);
        } catch (IndexOutOfBoundsException e) {
            // If removing the single view fails, every child is cleared from the container.
            container.removeAllViews();
            e.printStackTrace();
        }
    }

    /**
     * Returning POSITION_NONE makes every page count as changed, so notifyDataSetChanged destroys
     * and rebuilds all of them.
     */
    @Override
    public final int getItemPosition(@NonNull Object object) {
        // 通知刷新数据，不再判断旧数据
        return POSITION_NONE;
    }
}
