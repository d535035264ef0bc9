/*
 * Decides, during a vertical drag, whether to take the touch stream from a RecyclerView child.
 * When the finger moves down, it checks the first visible child and intercepts if that list is at
 * its start and a header exists. When the finger moves up, it checks the last visible child up to
 * lastChildIndex and intercepts if that list is at its end and a footer exists. The direction
 * comes from comparing each event's y with the previous event's y, which is stored in
 * lastYIntercept. Once true is returned, Android sends the rest of the gesture to this view's own
 * onTouchEvent.
 */
package com.dalvebex.cube.cubecore.component.recycler.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 继承CKDrawLayout，主要用于处理在recyclerview、ScrollView等不同类型列表下各自的拖动事件
 */
public abstract class CKInterceptLauyout extends CKDrawLayout {
    /**
     * Y position of the most recent ACTION_DOWN; it is written only there.
     */
    public int lastYMove;
    /**
     * Y of the previous event seen by the interceptor, whatever its action.
     */
    public int lastYIntercept;

    public CKInterceptLauyout(Context context) {
        super(context);
    }

    public CKInterceptLauyout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        View child;
        // Position relative to this view, so it matches across events even if the screen position
        // shifts.
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 不拦截touch事件，只记录按下位置
                lastYMove = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // A larger y than last time means the finger moved down, which is a pull toward
                // the header.
                if (y > lastYIntercept) {
                    // 如果Recyclerview处在滑动到顶部状态，拦截touch事件
                    child = getFirstVisiableChild();
                    if (child != null && child instanceof RecyclerView) {
                        ret = rvPullDownIntercept(child);
                    }
                } else if (y < lastYIntercept) {
                    // 如果Recyclerview处在滑动到底部状态，拦截touch事件
                    child = getLastVisiableChild();
                    if (child != null && child instanceof RecyclerView) {
                        ret = rvPullUpIntercept(child);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Updated for every action, including DOWN, so the first MOVE is compared with the press
        // position.
        lastYIntercept = y;
        return ret;
    }

    /**
     * Scans from index 0 and returns null when every child is GONE.
     */
    private View getFirstVisiableChild() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                return child;
            }
        }
        return null;
    }

    private View getLastVisiableChild() {
        // Starts at lastChildIndex, so views appended after inflation are skipped; with -1 the
        // loop never runs and null is returned.
        for (int i = lastChildIndex; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                return child;
            }
        }
        return null;
    }

    public boolean rvPullDownIntercept(View child) {
        RecyclerView rv = (RecyclerView) child;
        // A manager that scrolls both ways is judged only on the vertical offset, because the
        // vertical branch is tried first.
        if (rv.getLayoutManager().canScrollVertically()) {
            if (rv.computeVerticalScrollOffset() <= 0 && header != null) {
                return true;
            }
        } else if (rv.getLayoutManager().canScrollHorizontally()) {
            if (header != null && rv.computeHorizontalScrollOffset() <= 0) {
                return true;
            }
        }
        return false;
    }

    public boolean rvPullUpIntercept(View child) {
        RecyclerView rv = (RecyclerView) child;
        // For example, extent 800, offset 1200 and range 2000 give 2000 >= 2000, so the list is at
        // its end.
        if (rv.getLayoutManager().canScrollVertically() && footer != null) {
            int extent = rv.computeVerticalScrollExtent();
            int offset = rv.computeVerticalScrollOffset();
            int range = rv.computeVerticalScrollRange();
            if (offset + extent >= range) {
                return true;
            }
        } else if (rv.getLayoutManager().canScrollHorizontally() && footer != null) {
            int extent = rv.computeHorizontalScrollExtent();
            int offset = rv.computeHorizontalScrollOffset();
            int range = rv.computeHorizontalScrollRange();
            if (offset + extent >= range) {
                return true;
            }
        }
        return false;
    }

    public boolean svPullDownIntercept(View child) {
        // Treats a scroll position at or above the top as the start; unlike the RecyclerView
        // checks, it does not need a header.
        if (child.getScrollY() <= 0) {
            return true;
        }
        return false;
    }

    public void setIgnoreTouchEvent(boolean enable) {
    }
}
