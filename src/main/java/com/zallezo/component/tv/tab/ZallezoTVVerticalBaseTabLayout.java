/*
 * Gives a vertical tab layout the same TV focus handling as its horizontal sibling and reads the
 * strip as child 0. onLayout logs the tab count and makes each tab focusable, with a vertical
 * focus listener that moves the pager instead of selecting a tab. It sets no hover listener and
 * leaves backgrounds alone. setupWithViewPager stores the pager that addFocusables and the
 * listeners read.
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

import com.zallezo.zui_common.tv.tool.ZuiComponentToolsKt;

import java.util.ArrayList;

/**
 * Vertical counterpart of ZallezoTVBaseTabLayout with axes swapped: left/right target one tab,
 * up/down are blocked while only the pager has focus.
 */
public class ZallezoTVVerticalBaseTabLayout extends ZallezoVerticalBaseTabLayout {

    /**
     * Stays null until setupWithViewPager runs; while it is null, left/right fall back to the
     * selected tab.
     */
    public ViewPager viewPager;
    private final AdapterDataSetObserver adapterDataSetObserver = new AdapterDataSetObserver();

    public ZallezoTVVerticalBaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZallezoTVVerticalBaseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void addFocusables(@SuppressLint("ConcreteCollection") @NonNull ArrayList<View> views, int direction, int focusableMode) {
        // 检查ViewPager是否当前有焦点
        boolean isViewPagerFocused = viewPager != null && viewPager.hasFocus();
        // TabLayout自身是否有焦点
        boolean isFocuse = hasFocus();
        LinearLayout tabStrip = (LinearLayout) getChildAt(0);
        // 焦点向左或向右导航时，只把ViewPager当前页对应的tab加入
        if (direction == View.FOCUS_RIGHT || direction == View.FOCUS_LEFT) {
            if (tabStrip != null && tabStrip.getChildCount() > 0 && viewPager != null) {
                // The pager's page picks the tab. An index outside the strip gives null and
                // nothing is added, yet the method still returns.
                View selectedTab = tabStrip.getChildAt(viewPager.getCurrentItem());
                if (selectedTab != null) {
                    views.add(selectedTab);
                }
                return;
            }
        }
        // 没有ViewPager时，向左或向右导航只收集当前选中的tab
        if (direction == View.FOCUS_RIGHT || direction == View.FOCUS_LEFT) {
            if (tabStrip != null && tabStrip.getChildCount() > 0) {
                // An out-of-range selected position likewise yields null from getChildAt, which
                // leaves views unchanged.
                int selectedIndex = getSelectedTabPosition();
                View selectedTab = tabStrip.getChildAt(selectedIndex);
                if (selectedTab != null) {
                    views.add(selectedTab);
                }
                return;
            }
        }
        // ViewPager有焦点而TabLayout没有时，向下或向上导航不收集焦点
        if (direction == View.FOCUS_DOWN || direction == View.FOCUS_UP) {
            // Blocks up/down candidates only while the pager, not the tab layout, holds focus.
            if (!isFocuse && isViewPagerFocused) {
                return;
            }
        }
        // Everything else, including up/down from a focused tab, uses the default collection.
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 为所有标签设置焦点监听器
        LinearLayout tabStrip = (LinearLayout) getChildAt(0);
        if (tabStrip != null) {
            int tabCount = tabStrip.getChildCount();
            ZuiComponentToolsKt.logInfo("TV Vertical Count: " + tabCount);
            for (int i = 0; i < tabCount; i++) {
                View tab = tabStrip.getChildAt(i);
                tab.setFocusable(true);
                tab.setFocusableInTouchMode(false);
                // Rebuilt on every layout pass, so each listener holds the viewPager that was set
                // before the latest layout.
                tab.setOnFocusChangeListener(new ZallezoTVVerticalTabFocusChangeListener(ZallezoTVVerticalBaseTabLayout.this, viewPager));
            }
        }
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);

        // Detaching from the previous adapter first keeps the single observer instance from
        // staying registered with an old adapter.
        if (this.viewPager != null && this.viewPager.getAdapter() != null) {
            this.viewPager.getAdapter().unregisterDataSetObserver(
                    adapterDataSetObserver);
        }

        this.viewPager = viewPager;

        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(
                    adapterDataSetObserver);
        }
    }

    public static class AdapterDataSetObserver extends DataSetObserver {

        /**
         * Both callbacks are no-ops, so adapter changes cause no extra work here.
         */
        @Override
        public final void onChanged() {
        }

        @Override
        public final void onInvalidated() {
        }
    }
}
