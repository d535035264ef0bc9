/*
 * Puts a CKUltraViewPagerView inside a RelativeLayout and passes every adapter through
 * CKUltraViewPagerAdapter, so callers use real page numbers while the inner pager works on wrapped
 * positions. setAdapter must come before setInfiniteLoop, which does nothing without an adapter.
 * Auto scroll is a Runnable on the main looper that posts itself again after each turn. It pauses
 * on detach and resumes on attach while the interval is positive. The indicator joins the layout
 * only when its build() calls back through the listener set in initIndicator.
 */
package com.dalvebex.cube.cubecore.component.slider.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager with an optional infinite loop, auto scroll, vertical scrolling, margins that show the
 * neighbouring pages and a page indicator over it.
 */
public class CKUltraViewPager extends RelativeLayout {

    public enum ScrollMode {
        HORIZONTAL,
        VERTICAL
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    private final CKUltraViewPagerView viewPager;
    /**
     * Null until setAdapter is called, and every position conversion checks it first.
     */
    private CKUltraViewPagerAdapter wrapAdapter;
    private CKUltraViewPagerIndicator indicator;
    private boolean antStyle;
    private boolean velocityMode;
    /**
     * Milliseconds between automatic page turns. A value of 0 stops the task and keeps
     * onAttachedToWindow from restarting it.
     */
    private int autoScrollInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // The chain ends here with no repost, once the adapter is gone or auto scroll was
            // turned off.
            if (wrapAdapter == null || autoScrollInterval <= 0) {
                return;
            }
            int count = wrapAdapter.getCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Past the last wrapped position it jumps to 0 without animation. With 3 real
                // pages and no loop, page 2 goes straight back to 0. In an infinite loop the count
                // is 1200, so this case is far off.
                if (next >= count) {
                    viewPager.setCurrentItem(0, false);
                } else {
                    viewPager.setCurrentItem(next, true);
                }
            }
            // The task posts itself again, so one posted task keeps turning pages until it is
            // removed.
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public CKUltraViewPager(Context context) {
        super(context);
        viewPager = new CKUltraViewPagerView(context);
        // Lets pages draw into the padding set by setPreAndNextMargin, so the neighbouring pages
        // stay visible.
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CKUltraViewPagerView getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        // Each call makes a new wrapper, and a new wrapper starts with the loop off.
        wrapAdapter = new CKUltraViewPagerAdapter(adapter);
        viewPager.setAdapter(wrapAdapter);
    }

    /** The adapter given to setAdapter. */
    public PagerAdapter getAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.getAdapter();
    }

    /** The adapter the pager shows (it repeats the pages in an infinite loop). */
    public PagerAdapter getWrapAdapter() {
        return wrapAdapter;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        if (wrapAdapter == null) {
            return;
        }
        // Read before the loop changes, while the current wrapped position still maps to the right
        // real page.
        int real = getCurrentItem();
        wrapAdapter.setInfiniteLoop(infiniteLoop);
        int count = wrapAdapter.getRealCount();
        if (infiniteLoop && count > 1) {
            // start in the middle of the repeated pages, on the same real page
            int middle = wrapAdapter.getCount() / 2;
            // Example: 3 real pages give 1200 wrapped ones and middle 600. Then 600 - 0 + real
            // page 2 gives 602, which leaves room for long swiping in both directions.
            viewPager.setCurrentItem(middle - middle % count + real, false);
        } else {
            // Without the loop, wrapped and real positions are the same.
            viewPager.setCurrentItem(real, false);
        }
    }

    /** The page shown, counted in the real pages. */
    public int getCurrentItem() {
        if (wrapAdapter == null) {
            return viewPager.getCurrentItem();
        }
        // Example: wrapped position 602 with 3 real pages is real page 2.
        return wrapAdapter.toRealPosition(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Goes to the real page item, the shortest way in an infinite loop. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (wrapAdapter != null && wrapAdapter.isInfiniteLoop() && wrapAdapter.getRealCount() > 1) {
            int current = viewPager.getCurrentItem();
            // Moves by the difference in real pages from the current wrapped position, so the
            // pager stays near where it is. At 601 (real page 1) of 3 pages, item 0 goes to 600.
            int delta = item - wrapAdapter.toRealPosition(current);
            viewPager.setCurrentItem(current + delta, smoothScroll);
        } else {
            viewPager.setCurrentItem(item, smoothScroll);
        }
    }

    /** Turns to the next page every intervalInMillis ms; 0 or less stops. */
    public void setAutoScroll(int intervalInMillis) {
        // Removing any pending task first keeps two copies from running at once when the interval
        // changes.
        disableAutoScroll();
        autoScrollInterval = intervalInMillis;
        if (intervalInMillis > 0) {
            handler.postDelayed(autoScrollTask, intervalInMillis);
        }
    }

    public void disableAutoScroll() {
        // Zeroing the interval also stops onAttachedToWindow from restarting the task.
        handler.removeCallbacks(autoScrollTask);
        autoScrollInterval = 0;
    }

    public void setDuration(int duration) {
        viewPager.setDuration(duration);
    }

    public void setTouchScrollable(boolean scrollable) {
        viewPager.setTouchScrollable(scrollable);
    }

    /** Whether a fling's speed is kept (the pager's own fling) or not. */
    public void setVelocityMode(boolean velocityMode) {
        this.velocityMode = velocityMode;
    }

    public void setScrollMode(ScrollMode scrollMode) {
        viewPager.setScrollMode(scrollMode);
    }

    public ScrollMode getScrollMode() {
        return viewPager.getScrollMode();
    }

    /** Room before and after the page, where the neighbouring pages show. */
    public void setPreAndNextMargin(float preMargin, float nextMargin) {
        // Reads the mode at call time, so call setScrollMode first. The padding goes on the top
        // and bottom edges in vertical mode and on the left and right edges otherwise. The int
        // cast drops fractions.
        if (getScrollMode() == ScrollMode.VERTICAL) {
            viewPager.setPadding(0, (int) preMargin, 0, (int) nextMargin);
        } else {
            viewPager.setPadding((int) preMargin, 0, (int) nextMargin, 0);
        }
    }

    public void setAntStyle(boolean antStyle) {
        this.antStyle = antStyle;
    }

    public ICKUltraIndicatorBuilder initIndicator() {
        // Removes any earlier indicator from the layout before making a new one.
        disableIndicator();
        indicator = new AntViewPagerIndicator(getContext());
        indicator.setViewPager(viewPager);
        indicator.setIndicatorBuildListener(new UltraViewPagerIndicatorListener() {
            @Override
            public void build() {
                // Removing first lets build() run more than once without adding the view twice.
                removeView(indicator);
                addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        return indicator;
    }

    public ICKUltraIndicatorBuilder getIndicator() {
        return indicator;
    }

    public void disableIndicator() {
        if (indicator != null) {
            removeView(indicator);
            indicator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the task while detached so pages are not turned off screen. autoScrollInterval is
        // kept so onAttachedToWindow can resume.
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollInterval > 0) {
            // Removing first keeps a second copy of the task out of the queue.
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        }
    }
}
