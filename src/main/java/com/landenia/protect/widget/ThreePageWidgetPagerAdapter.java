/*
 * Feeds a ViewPager three pages that are inflated once and never rebuilt. The constructor inflates
 * each page layout, hooks the caller's listener to its tiles and stores the page at its position
 * in the list. instantiateItem adds the stored view to the pager and returns it as the page key.
 * destroyItem only detaches it, and isViewFromObject matches the two. Scrolling away and back
 * therefore shows the same view with its state intact.
 */
package com.landenia.protect.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Three fixed pages are built in the constructor: child lock at 0, baby mode at 1, stream screen
 * at 2.
 */
public class ThreePageWidgetPagerAdapter extends PagerAdapter {
    /**
     * Only the constructor fills this list, so it always holds exactly three views, and each index
     * equals its page position.
     */
    private List<View> mViewList = new ArrayList<>();

    /**
     * One listener serves every tile, so it has to tell them apart by view id.
     */
    public ThreePageWidgetPagerAdapter(Context context, View.OnClickListener onClickListener) {
        // Inflated without a parent. instantiateItem attaches the view later.
        View view_pager_item_child_lock = View.inflate(context, R.layout.view_pager_item_child_lock, null);
        view_pager_item_child_lock.findViewById(R.id.layout_unlock_all_view_pager).setOnClickListener(onClickListener);
        view_pager_item_child_lock.findViewById(R.id.layout_lock_all_view_pager).setOnClickListener(onClickListener);
        view_pager_item_child_lock.findViewById(R.id.layout_exclusive_lock_view_pager).setOnClickListener(onClickListener);
        mViewList.add(view_pager_item_child_lock);

        // Inflated after the child-lock page and before the stream page, so it lands at position
        // 1. Moving these blocks reorders the pages.
        View view_pager_item_baby_mode = View.inflate(context, R.layout.view_pager_item_baby_mode, null);
        view_pager_item_baby_mode.findViewById(R.id.layout_baby_into_car_view_pager).setOnClickListener(onClickListener);
        view_pager_item_baby_mode.findViewById(R.id.layout_baby_sleep_well_view_pager).setOnClickListener(onClickListener);
        mViewList.add(view_pager_item_baby_mode);

        View view_pager_item_stream_screen = View.inflate(context, R.layout.view_pager_item_stream_screen, null);
        view_pager_item_stream_screen.findViewById(R.id.layout_see_back_row_view_pager).setOnClickListener(onClickListener);
        view_pager_item_stream_screen.findViewById(R.id.layout_image_control_view_pager).setOnClickListener(onClickListener);
        mViewList.add(view_pager_item_stream_screen);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object object) {
        // The view is detached but kept in the list, and instantiateItem reuses the same instance.
        // It must be detached before it is added again.
        viewGroup.removeView(mViewList.get(position));
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        // position comes from the pager and stays within 0..2, because getCount reports the list
        // size.
        View view = this.mViewList.get(position);
        viewGroup.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its view.
        return view == object;
    }
}
