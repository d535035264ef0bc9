/*
 * Extends LinearLayoutManager for a CRScrollView. It can be forced to report scrolling on the
 * cross axis, widens the off-screen layout area by a configured fraction of the scroll view's
 * size, and logs layout exceptions instead of letting them propagate. It also reports vertical
 * scrolls that push past the start to the scroll view as overscroll. Only the constructor that
 * takes a CRScrollView sets the field that getExtraLayoutSpace and scrollVerticallyBy read.
 */
package com.dalvebex.cube.cubecore.component.widget.ScrollView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubecore.component.widget.CRScrollView;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

public class CKLinearLayoutManager extends LinearLayoutManager {
    private boolean mForeScrollFlag = false;
    /**
     * Read once per instance. A value of 0 or less makes getExtraLayoutSpace fall back to the
     * default.
     */
    private final int EXTRA_SPACE_SPLIT = CKConfigUtil.getIntConfig("android_scroll_extra_split", 2);


    private CRScrollView scrollView;

    public CKLinearLayoutManager(Context context, CRScrollView scrollView) {
        super(context);
        this.scrollView = scrollView;
    }

    public CKLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CKLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        if (getOrientation() == LinearLayoutManager.VERTICAL) {
            // After setForeScrollState(true), a vertical list also claims it can scroll
            // horizontally, and the mirror check below does the same for a horizontal list.
            if (mForeScrollFlag) {
                return true;
            }
        }
        return super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
            if (mForeScrollFlag) {
                return true;
            }
        }
        return super.canScrollVertically();
    }

    public void setForeScrollState(boolean flag) {
        mForeScrollFlag = flag;
    }

    /**
     * 预加载
     * recyclerView不加载不在布局内的view
     * 用户可控制预加载
     */
    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        if(EXTRA_SPACE_SPLIT<=0){
            return super.getExtraLayoutSpace(state);
        }
        if (scrollView.isVertical()) {
            // For example, a split of 2 with a height of 800 lays out 400 extra pixels beyond the
            // viewport.
            return scrollView.getHeight() / EXTRA_SPACE_SPLIT;
        } else {
            return scrollView.getWidth() / EXTRA_SPACE_SPLIT;
        }
    }


    /*错误拦截*/
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Any Throwable from the base layout is logged and swallowed rather than rethrown.
            super.onLayoutChildren(recycler, state);
        } catch (Throwable tr) {
            CKLogUtil.e("CKLinearLayoutManager onLayoutChildren error ", tr);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int num = super.scrollVerticallyBy(dy, recycler, state);
        int dyConsumed = num;
        int dxUnconsumed = 0;
        int dyUnconsumed = dy - dyConsumed;

        // Only a negative leftover triggers overScroll, that is, a scroll toward the start that
        // the list could not fully consume. The full requested dy is passed on. For example, dy
        // -30 with -10 consumed leaves -20, so overScroll receives (0, -30).
        if (dyUnconsumed < 0) {
            scrollView.overScroll(dxUnconsumed, dy);
        }
        return num;
    }

}
