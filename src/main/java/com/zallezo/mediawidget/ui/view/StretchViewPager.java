/*
 * ViewPager that tracks whether it rests exactly on its first or last page and, on each move,
 * works out a reduced horizontal drag offset. That offset is clamped to ±125 when pulling outward
 * at either edge. Page positions feed the edge flags through onPageScrolled, and onTouchEvent
 * reads them.
 */
package com.zallezo.mediawidget.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class StretchViewPager extends ViewPager {

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Zero means unset; the first move event then takes its x as the start.
     */
    public float touchDownX;

    /**
     * Set only when the adapter has more than one page and the pager rests exactly on the first or
     * last page.
     */
    public boolean atLeftEdge;
    public boolean atRightEdge;

    public int dragOffset;

    protected StretchViewPager() {
        super(null, null);
    }

    public StretchViewPager(Context context) {
        super(context);
    }

    public StretchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecoverTime(int time) {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (touchDownX == 0) {
                    touchDownX = event.getX();
                }
                // Half the horizontal distance, truncated to int, then integer-divided by four.
                // Example: start x 300, current x 100 gives 100, then 25; the value is positive
                // when the finger moves left.
                dragOffset = (int) ((touchDownX - event.getX()) / 2) / 4;
                // At the left edge a rightward pull is limited to -125. Example: a 1200 px pull
                // gives -600, then -150, which is clamped to -125.
                if (atLeftEdge && dragOffset <= 0) {
                    dragOffset = Math.max(-125, dragOffset);
                }

                if (atRightEdge && dragOffset >= 0) {
                    dragOffset = Math.min(125, dragOffset);
                }
                if (atLeftEdge && dragOffset <= 0 || atRightEdge && dragOffset >= 0) {
                    throw null;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (atLeftEdge || atRightEdge) {
                    throw null;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With one page or no adapter, both flags clear; position 0 with zero offset marks the
        // left edge and the last index with zero offset marks the right edge.
        if (getAdapter() != null && getAdapter().getCount() > 1) {
            if (position == 0 && positionOffset == 0.0f && positionOffsetPixels == 0) {
                atLeftEdge = true;
            } else if (position == getAdapter().getCount() - 1 && positionOffset == 0.0f && positionOffsetPixels == 0) {
                atRightEdge = true;
            } else {
                atLeftEdge = false;
                atRightEdge = false;
            }
        } else {
            atLeftEdge = false;
            atRightEdge = false;
        }
        throw null;
    }
}
