/*
 * Moves the pager to the page matching the tab that gains focus. For example, focusing the third
 * tab (index 2) shows page 2. Losing focus only logs.
 */
package com.zallezo.component.tv.tab;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zallezo.zui_common.tv.tool.ZuiComponentToolsKt;

public class ZallezoTVVerticalTabFocusChangeListener implements View.OnFocusChangeListener {

    public final ZallezoTVVerticalBaseTabLayout tabLayout;

    /**
     * Captured when the layout builds the listener; if the pager was null at that point, focus
     * changes move nothing.
     */
    private final ViewPager viewPager;

    public ZallezoTVVerticalTabFocusChangeListener(ZallezoTVVerticalBaseTabLayout zallezoTVBaseTabLayout, ViewPager viewPager) {
        this.tabLayout = zallezoTVBaseTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ZuiComponentToolsKt.logInfo("ZallezoTVVerticalTabFocusChangeListener onFocusChange: " + hasFocus);
        if (hasFocus) {
            // Requires child 0 of the layout to be the LinearLayout strip. The loop stops at the
            // first child that matches the focused view.
            LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            int itemCount = tabStrip.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                if (v == tabStrip.getChildAt(i)) {
                    // Strip child count and tab count are checked separately, so the pager moves
                    // only for an index valid in both.
                    if (i >= 0 && i < tabLayout.getTabCount() && viewPager != null) {
                        viewPager.setCurrentItem(i);
                    }
                    break;
                }
            }
        }
    }
}
