/*
 * Changes how the CKViewPager takes touches and settles pages. Touch scrolling can be refused
 * entirely. Vertical mode uses a page transformer to turn horizontal page offsets into vertical
 * ones, and gives the pager touch points with x and y swapped and rescaled. setDuration installs a
 * scroller whose every scroll lasts a fixed time.
 */
package com.dalvebex.cube.cubecore.component.slider.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * The pager inside CKUltraViewPager. It can refuse touch scrolling, scroll vertically (pages are
 * turned a quarter and touches mirrored) and settle pages in a fixed duration.
 */
public class CKUltraViewPagerView extends CKViewPager {

    private boolean touchScrollable = true;
    private CKUltraViewPager.ScrollMode scrollMode = CKUltraViewPager.ScrollMode.HORIZONTAL;

    public CKUltraViewPagerView(Context context) {
        super(context);
    }

    public CKUltraViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchScrollable(boolean touchScrollable) {
        this.touchScrollable = touchScrollable;
    }

    public void setScrollMode(CKUltraViewPager.ScrollMode scrollMode) {
        this.scrollMode = scrollMode;
        if (scrollMode == CKUltraViewPager.ScrollMode.VERTICAL) {
            // Each page is moved back by its horizontal offset and down by the same fraction of
            // its height. At position 1 a page shifts left by one width and down by one height, so
            // the pages stack vertically.
            setPageTransformer(false, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    page.setTranslationX(page.getWidth() * -position);
                    page.setTranslationY(position * page.getHeight());
                }
            });
            // Turns off over-scroll effects in vertical mode.
            setOverScrollMode(OVER_SCROLL_NEVER);
        } else {
            // Removing the transformer restores the plain horizontal look.
            setPageTransformer(false, null);
        }
    }

    public CKUltraViewPager.ScrollMode getScrollMode() {
        return scrollMode;
    }

    /** Pages settle in duration ms (0 or less keeps the pager's own timing). */
    public void setDuration(final int duration) {
        if (duration <= 0) {
            return;
        }
        try {
            // Private ViewPager fields are looked up by name. If either is missing or cannot be
            // set, the exception is printed and the pager keeps its current scroller.
            Field scrollerField = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = androidx.viewpager.widget.ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            // The new scroller keeps the pager's own interpolator but replaces every requested
            // duration with duration.
            scrollerField.set(this, new Scroller(getContext(), interpolator) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout both sizes are 0, so the event is passed on unchanged rather than divided
        // by zero.
        if (width == 0 || height == 0) {
            return ev;
        }
        // Maps the fraction down the height onto the width and the other way round. In a 1000 x
        // 500 view, (200, 250) becomes (500, 100). The event is changed in place.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false, the pager neither intercepts nor handles touches, so children and parents
        // get them.
        if (!touchScrollable) {
            return false;
        }
        if (scrollMode == CKUltraViewPager.ScrollMode.VERTICAL) {
            boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
            // Swapping a second time restores the original coordinates, because the mapping is its
            // own inverse. The event then reaches children unchanged if it was not intercepted.
            swapXY(ev);
            return intercepted;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchScrollable) {
            return false;
        }
        if (scrollMode == CKUltraViewPager.ScrollMode.VERTICAL) {
            return super.onTouchEvent(swapXY(ev));
        }
        return super.onTouchEvent(ev);
    }
}
