/*
 * Adapts a horizontal tab layout for D-pad focus on TV. addFocusables narrows which tabs focus
 * search may reach, and onLayout rebuilds focus and hover handling on every tab after each layout
 * pass. setupWithViewPager records the pager that both of them read. The tab strip is always taken
 * as child 0 and cast to LinearLayout. Because the listeners are recreated on every layout, they
 * pick up whatever pager was set before the latest layout.
 */
package com.zallezo.component.tv.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zallezo.component.tv.button.HoverActionListener;

import java.util.ArrayList;

public class ZallezoTVBaseTabLayout extends ZallezoBaseTabLayout {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Holds the last pager passed to setupWithViewPager, or null. addFocusables reads it, and it
     * is handed to each tab listener.
     */
    public ViewPager viewPager;
    private final AdapterDataSetObserver adapterDataSetObserver = new AdapterDataSetObserver();

    public ZallezoTVBaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZallezoTVBaseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 对子View中的焦点进行调整
     * 1.焦点向上或向下导航时，只收集与ViewPager当前页对应的tab；没有ViewPager时收集当前选中的tab
     * 2.焦点向左或向右导航时，如果TabLayout没有焦点而ViewPager有焦点，不收集焦点
     */
    @Override
    public final void addFocusables(@SuppressLint("ConcreteCollection") @NonNull ArrayList<View> views,
                              int direction, int focusableMode) {
        // 检查ViewPager是否当前有焦点
        boolean isViewPagerFocused = viewPager != null && viewPager.hasFocus();

        // TabLayout自身是否有焦点
        boolean isFocuse = hasFocus();
        LinearLayout tabStrip = (LinearLayout) getChildAt(0);
        // 焦点向上或向下导航时，只把ViewPager当前页对应的tab加入
        if (direction == View.FOCUS_DOWN || direction == View.FOCUS_UP) {
            if (tabStrip != null && tabStrip.getChildCount() > 0 && viewPager != null) {
                // Indexes the strip by the pager's page. A page beyond the strip makes getChildAt
                // return null (for example three tabs and page 4), so nothing is added.
                View selectedTab = tabStrip.getChildAt(viewPager.getCurrentItem());
                if (selectedTab != null) {
                    views.add(selectedTab);
                }
                // Returns even when nothing was added, so the other tabs never become up/down
                // candidates.
                return;
            }
        }
        // 没有ViewPager时，向上或向下导航只收集当前选中的tab
        if (direction == View.FOCUS_DOWN || direction == View.FOCUS_UP) {
            // Up/down reaches this point only when viewPager is null, because a non-empty strip
            // with a pager has already returned above.
            if (tabStrip != null && tabStrip.getChildCount() > 0) {
                View selectedTab = tabStrip.getChildAt(getSelectedTabPosition());
                if (selectedTab != null) {
                    views.add(selectedTab);
                }
                return;
            }
        }
        // ViewPager有焦点而TabLayout没有时，向左或向右导航不收集焦点
        if (direction == View.FOCUS_RIGHT || direction == View.FOCUS_LEFT) {
            // Adding nothing here keeps a left/right focus search that starts in the pager from
            // landing on a tab.
            if (!isFocuse && isViewPagerFocused) {
                return;
            }
        }
        // Other cases use the default collection, for example left/right while a tab holds focus,
        // or up/down with an empty strip.
        super.addFocusables(views, direction, focusableMode);
    }

    /**
     * 为tab设置焦点和悬停监听器，并清除tab背景。
     *
     * @param changed true if this is a new size  若是新调整的大小为true
     * @param l       Left position, relative to parent 左边缘视图相对父视图的位置
     * @param t       Top position, relative to parent 顶部边缘视图相对父视图的位置
     * @param r       Right position, relative to parent 右边缘视图相对父视图的位置
     * @param b       Bottom position, relative to parent 底部边缘视图相对父视图的位置
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs the parent layout first so the strip holds its current tabs before they are
        // configured.
        super.onLayout(changed, l, t, r, b);

        // 为所有标签设置焦点监听器
        LinearLayout tabStrip = (LinearLayout) getChildAt(0);
        if (tabStrip != null) {
            int tabCount = tabStrip.getChildCount();
            for (int i = 0; i < tabCount; i++) {
                View tab = tabStrip.getChildAt(i);
                tab.setFocusable(true);
                tab.setFocusableInTouchMode(false);
                // A new listener replaces any earlier one on each layout pass and captures the
                // current viewPager field.
                tab.setOnFocusChangeListener(new ZallezoTVTabFocusChangeListener(ZallezoTVBaseTabLayout.this, viewPager));
                tab.setOnHoverListener(new HoverActionListener(1));
                // The background is cleared on every layout, so a background set on a tab
                // elsewhere is dropped at the next pass.
                tab.setBackground(null);
            }
        }
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);

        // Unregisters from the old pager's adapter before the field is replaced, so the single
        // observer follows the newest adapter.
        if (this.viewPager != null && this.viewPager.getAdapter() != null) {
            this.viewPager.getAdapter().unregisterDataSetObserver(adapterDataSetObserver);
        }

        this.viewPager = viewPager;

        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(adapterDataSetObserver);
        }
    }

    /**
     * ViewPager数据改变
     */
    public static class AdapterDataSetObserver extends DataSetObserver {

        /**
         * Both callbacks are empty, so adapter data changes trigger no work here.
         */
        @Override
        public final void onChanged() {
        }

        @Override
        public final void onInvalidated() {
        }
    }
}
