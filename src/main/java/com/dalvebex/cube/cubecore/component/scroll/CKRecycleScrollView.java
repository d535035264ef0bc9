/*
 * Wraps a RecyclerView as a one-axis scroller that turns list scrolling into callbacks on a
 * registered MFScrollViewListener and an optional move listener. Every report flows through one
 * OnScrollListener, which works out a single scroll offset for the main axis, then reports visible
 * point, movement, accuracy steps, top and end crossings, and the raw change. The scroll state,
 * the once-per-scroll end flag and a layout flag are shared between that listener and the view
 * overrides. Cross-axis edge glows are shrunk through reflection, and an optional border is drawn
 * and clipped in onDraw.
 */
package com.dalvebex.cube.cubecore.component.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.annotation.Nullable;
import androidx.core.widget.EdgeEffectCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.CKDrawable;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.component.widget.ScrollView.CKScrollAdapterInterface;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.reflect.Field;

public class CKRecycleScrollView extends RecyclerView implements ICKScroller {
    private static final String CFG_SCROLL_REPAIR = "cb_scroll_repair";
    private static final String CFG_SCROLL_REPAIR2 = "cb_scroll_repair2";
    /**
     * Receives every callback; registerScrollViewListener must set it before the first scroll or
     * layout, because the listener dereferences it without a check.
     */
    private MFScrollViewListener mScrollViewListener;
    /**
     * Minimum change in scroll distance, in pixels, between two onScrollOverAccuracy reports;
     * setAccuracy turns values of zero or less into 10.
     */
    private int mCallBackAccuracy;
    private int mCurrentScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Set once the end has been reported and cleared when a new scroll starts, so onScrollToBottom
     * fires at most once per scroll.
     */
    private boolean isReachEndCalled = false;
    // 为false时，下一次startNestedScroll不生效
    private boolean handleNestedScroll=true;
    /**
     * Scroll distance at the last onScrollOverAccuracy report, which the next change is measured
     * against.
     */
    private int mLastCallbackScrollDistance;
    private CKDrawable borderDrawable;
    private CKContainerView.OnMoveListener mOnMoveListener;
    /**
     * Lower is the distance before the content end that already counts as the end; upper is the
     * offset from the start below which scrolling up counts as reaching the top.
     */
    private int mLowerThreshold;
    private int mUpperThreshold;
    /**
     * Cached glow objects from checkEdgeEffect; once one is non-null it is never looked up again.
     */
    private Object leftEdge;
    private Object rightEdge;
    private Object topEdge;
    private Object bottomEdge;

    /**
     * Set when the listener handles a zero-delta callback on the old scroll path, so onLayout can
     * skip its own extra callback for that pass.
     */
    private boolean onLayoutScrollCalled = false;
    private RecyclerView.OnScrollListener onScrollListener =
            new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only the main-axis value is non-zero: a vertical list gives (0, distance) and a
            // horizontal one gives (distance, 0).
            int scrollX = getRealScrollX();
            int scrollY = getRealScrollY();
            if (dx != 0 || dy != 0) {
                mScrollViewListener.onVisiblePoint(scrollX, scrollY);
            }
            if (!CKComponentFactory.useNewScrollView() && mOnMoveListener != null) {
                // On the old path a zero delta comes from layout or a manual refresh, not a drag,
                // so it is sent as an absolute onMoveTo and marks the layout flag; real deltas go
                // to onRealScroll and onMove instead.
                if (dy == 0 && dx == 0) {
                    onLayoutScrollCalled = true;
                    int sx = getRealScrollX();
                    int sy = getRealScrollY();
                    mOnMoveListener.onMoveTo(sx, sy, scrollX, scrollY);
                } else {
                    mScrollViewListener.onRealScroll(scrollX, scrollY);
                    mOnMoveListener.onMove(dx, dy, scrollX, scrollY);
                }
            }

            // 正常滚动距离
            int scrollDistance = getScrollDistance();
            // Example: with accuracy 10 and the last report at 100, a distance of 112 fires the
            // callback and stores 112, while 105 does not.
            if (Math.abs(mLastCallbackScrollDistance - scrollDistance) >= mCallBackAccuracy) {
                mLastCallbackScrollDistance = scrollDistance;
                mScrollViewListener.onScrollOverAccuracy(scrollX, scrollY);
            }

            // The top check wins; the end is only checked when the top was not reached in this
            // callback.
            if (isScrollReachTop(scrollX, scrollY, dx, dy)) {
                mScrollViewListener.onScrollToTop(scrollX, scrollY);
            } else if (isScrollReachEnd()) {
                mScrollViewListener.onScrollToBottom(scrollX, scrollY);
            }
            mScrollViewListener.onScrollChanged(dx, dy, scrollX, scrollY);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only the move out of idle and the return to idle are reported; switching between
            // dragging and settling reports neither.
            if (newState != RecyclerView.SCROLL_STATE_IDLE && mCurrentScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                mScrollViewListener.onScrollStart(getRealScrollX(), getRealScrollY());
                // A new scroll may report the end again.
                isReachEndCalled = false;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && mCurrentScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                mScrollViewListener.onScrollStopped(getRealScrollX(), getRealScrollY());
            }
            mCurrentScrollState = newState;
            checkEdgeEffect();
        }
    };

    public CKRecycleScrollView(Context context) {
        this(context, null);
    }

    public CKRecycleScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CKRecycleScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * A vertical list only shrinks the left and right glows, and a horizontal list only the top
     * and bottom ones, so the main-axis overscroll glow stays. A null result is retried on the
     * next state change.
     */
    private void checkEdgeEffect() {
        if (isVertical()) {
            if (leftEdge == null) {
                leftEdge = disableEffect("mLeftGlow");
            }

            if (rightEdge == null) {
                rightEdge = disableEffect("mRightGlow");
            }
        } else {
            if (topEdge == null) {
                topEdge = disableEffect("mTopGlow");
            }

            if (bottomEdge == null) {
                bottomEdge = disableEffect("mBottomGlow");
            }
        }

    }

    /**
     * 通过反射取得边缘效果并将其尺寸置零、结束
     */
    @SuppressWarnings("All")
    private Object disableEffect(String name) {
        Object edgeEffectCompat = null;
        try {
            // The reflected object may be an EdgeEffectCompat or a platform EdgeEffect, depending
            // on the declared field type, so both are handled.
            edgeEffectCompat = obtailRecylerViewField(name);
            if (edgeEffectCompat != null) {
                if (edgeEffectCompat instanceof EdgeEffectCompat) {
                    ((EdgeEffectCompat) edgeEffectCompat).setSize(0, 0);
                    ((EdgeEffectCompat) edgeEffectCompat).finish();
                } else if (edgeEffectCompat instanceof EdgeEffect) {
                    ((EdgeEffect) edgeEffectCompat).setSize(0, 0);
                    ((EdgeEffect) edgeEffectCompat).finish();
                }
            } else {
                CKLogUtil.i("CKRecycleScrollView", "no edgeGlow:" + name);
            }
        } catch (Exception e) {
            // Failures are only logged; the returned value is whatever was obtained before the
            // failure, possibly null.
            CKLogUtil.e("CKRecycleScrollView", e.getMessage());
        }
        return edgeEffectCompat;
    }

    /**
     * Both getters return zero on the cross axis, so callers can treat the pair as an (x, y)
     * offset.
     */
    private int getRealScrollX() {
        int scrollX = 0;
        if (!isVertical()) {
            scrollX = getScrollDistance();
        }
        return scrollX;
    }

    private int getRealScrollY() {
        int scrollY = 0;
        if (isVertical()) {
            scrollY = getScrollDistance();
        }
        return scrollY;
    }

    private void init() {
        // All scroll reporting depends on this listener being added during construction.
        addOnScrollListener(onScrollListener);
        // 删除掉itemAnimator
        setItemAnimator(null);
    }

    // 每次滚动开始后只报告一次到达底部: scrollDistance + ViewPortTotal >= ContentTotal - 1 - mLowerThreshold
    private boolean isScrollReachEnd() {
        // Example: content 2000, viewport 800 and lower threshold 100 give true once the distance
        // reaches 1099, since 1099 + 800 >= 2000 - 1 - 100.
        if (isReachEndCalled) {
            return false;
        }
        boolean reachEnd = false;
        // The adapter must implement CKScrollAdapterInterface, or this cast throws.
        CKScrollAdapterInterface adapter = (CKScrollAdapterInterface) getAdapter();
        int contentTotal;
        int viewPortTotal;
        if (isVertical()) {
            contentTotal = (int) adapter.getContentHeight();
            viewPortTotal = getHeight();
        } else {
            contentTotal = (int) adapter.getContentWidth();
            viewPortTotal = getWidth();
        }
        int scrollDistance = getScrollDistance();
        if (scrollDistance + viewPortTotal >= (contentTotal - 1 - mLowerThreshold)) {
            reachEnd = true;
        }
        if (reachEnd) {
            isReachEndCalled = true;
        }
        return reachEnd;
    }
    // 向顶部滚动并越过mUpperThreshold时视为到达顶部
    private boolean isScrollReachTop(int scrollX, int scrollY, int dx, int dy) {
        boolean condition;
        if (isVertical()) {
            condition = dy < 0 && scrollY - dy > mUpperThreshold && scrollY <= mUpperThreshold;
        } else {
            condition = dx < 0 && scrollX - dx > mUpperThreshold && scrollX <= mUpperThreshold;
        }
        // 可能在坐标系线上，判断已滑动距离
        condition = condition && getScrollDistance() <= mUpperThreshold;
        return condition;
    }

    private Object obtailRecylerViewField(String name) {
        Object edgeEffectCompat = null;
        try {
            // Reads a private RecyclerView field by name; any reflection failure is printed and
            // leaves the result null.
            Field edgeEffect = RecyclerView.class.getDeclaredField(name);

            if (edgeEffect != null) {
                edgeEffect.setAccessible(true);
                edgeEffectCompat = edgeEffect.get(this);
                // When RecyclerView has not created the glow yet, the code picks an instance type
                // from the declared field type name and writes the result back into the field,
                // null included when no name matches.
                if (edgeEffectCompat == null) {
                    if (edgeEffect.getType().getName() == "androidx.core.widget.EdgeEffectCompat") {
                        edgeEffectCompat = new EdgeEffectCompat(getContext());
                    } else if (edgeEffect.getType().getName() == EdgeEffect.class.getName()) {
                        edgeEffectCompat = new EdgeEffect(getContext());
                    } else {
                        CKLogUtil.w("CKRecycleScrollView", "EdgeEffect:" + edgeEffect.getType().getName());
                    }
                    edgeEffect.set(this, edgeEffectCompat);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return edgeEffectCompat;
    }

    @Override
    public void destroy() {

    }

    public CKContainerView.OnMoveListener getOnMoveListener() {
        return mOnMoveListener;
    }

    /**
     * The new path uses RecyclerView's own offset. The old path subtracts the first visible
     * child's leading edge from the adapter's value for that position; e.g. 300 from the adapter
     * and a top of -40 give 340. An empty list gives 0.
     */
    @Override
    @SuppressWarnings("All")
    public int getScrollDistance() {
        int scrollDistance;
        if (CKComponentFactory.useNewScrollView()) {
            if (isVertical()) {
                scrollDistance = computeVerticalScrollOffset();
            } else {
                scrollDistance = computeHorizontalScrollOffset();
            }
            return scrollDistance;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition >= 0) {
            int firstItemHeight = 0;
            int firstItemTop = 0;
            CKScrollAdapterInterface adapter = (CKScrollAdapterInterface) getAdapter();
            if (isVertical()) {
                firstItemHeight = adapter.getTotalHeight(firstVisibleItemPosition);
                View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                firstItemTop = firstVisibleView.getTop();
            } else {
                firstItemHeight = adapter.getTotalWidth(firstVisibleItemPosition);
                View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                firstItemTop = firstVisibleView.getLeft();
            }
            scrollDistance = firstItemHeight - firstItemTop;
            return scrollDistance;
        } else {
            scrollDistance = 0;
        }
        return scrollDistance;
    }

    public boolean isScrolling() {
        return mCurrentScrollState != RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public boolean isVertical() {
        // A LinearLayoutManager is judged by its orientation; any other manager is judged by
        // whether it can scroll vertically.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
        } else {
            return getLayoutManager().canScrollVertically();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderDrawable != null) {
            borderDrawable.setDrawableWidth(getWidth());
            borderDrawable.setDrawableHeight(getHeight());
            borderDrawable.draw(canvas);
            // 裁剪画布，防止子控件背景遮蔽边框
            float borderWidth = borderDrawable.getBorderWidth();
            // Example: a 2px border on a 100x50 view leaves the area from (2,2) to (98,48) for
            // later drawing.
            canvas.clipRect(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
        }
    }

    /**
     * 纵向内容无需滚动时不拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 比较滚动距离与滚动范围
        if (isVertical() && (computeVerticalScrollRange() - computeVerticalScrollExtent()) <= 1) {
            // 不拦截事件
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // If a zero-delta callback already ran during super.onLayout, this pass sends no second
        // one; the flag is cleared afterwards so the next layout starts fresh.
        if (!onLayoutScrollCalled) {
            onLayoutScrollCalled = true;
            // 布局后补发一次滚动回调
            onScrollListener.onScrolled(this, 0, 0);
        }
        onLayoutScrollCalled = false;
    }

    /**
     * 延迟100ms在主线程补发一次滚动回调，配置为"N"时关闭
     */
    public void refreshContainerView() {
        // Each call posts its own runnable on a new main-thread Handler, so several calls give
        // several delayed callbacks.
        if (!TextUtils.equals(CKConfigUtil.getConfig(CFG_SCROLL_REPAIR2), "N")) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A zero delta runs the same path as a layout refresh and reports the current
                    // offset again.
                    onScrollListener.onScrolled(CKRecycleScrollView.this, 0 ,0);
                }
            }, 100);
        }
    }

    @Override
    public void registerScrollViewListener(MFScrollViewListener scrollViewListener) {
        this.mScrollViewListener = scrollViewListener;
    }

    public void reset() {
        // With no drawable, onDraw neither draws a border nor clips, until updateBaseProperty
        // creates a new one.
        this.borderDrawable = null;
    }

    @Override
    public void scrollBy(int distance, boolean animate) {
        if (isVertical()) {
            if (animate) {
                smoothScrollBy(0, distance);
            } else {
                scrollBy(0, distance);
            }
        } else {
            if (animate) {
                smoothScrollBy(distance, 0);
            } else {
                scrollBy(distance, 0);
            }
        }
    }

    @Override
    public void setAccuracy(int accuracy) {
        if (accuracy <= 0) {
            this.mCallBackAccuracy = 10;
        } else {
            this.mCallBackAccuracy = accuracy;
        }
    }

    public void setHandleNestedScroll(boolean handleNestedScroll) {
        this.handleNestedScroll = handleNestedScroll;
    }

    public void setOnMoveListener(CKContainerView.OnMoveListener onMoveListener) {
        this.mOnMoveListener = onMoveListener;
    }

    public void setScrollBarVisible(boolean isVisible) {
        if (isVertical()) {
            setVerticalScrollBarEnabled(isVisible);
            // The cross-axis scroll bar is always turned off, whatever isVisible says.
            setHorizontalScrollBarEnabled(false);
        } else {
            setVerticalScrollBarEnabled(false);
            setHorizontalScrollBarEnabled(isVisible);
        }
    }

    @Override
    public void setThresHold(int upperThreshold, int lowerThreshold) {
        this.mLowerThreshold = lowerThreshold;
        this.mUpperThreshold = upperThreshold;
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        // Both branches leave the flag true, so setting it to false skips exactly one start of
        // nested scrolling, which then returns false.
        if (handleNestedScroll) {
            boolean nested = super.startNestedScroll(axes, type);
            handleNestedScroll = true;
            return nested;
        }
        handleNestedScroll=true;
        return false;
    }

    /**
     * Refresh basic property.
     */
    public void updateBaseProperty(String name, Object value) {
        try {
            // A null name or value is ignored. The drawable is created lazily, and invalidate
            // redraws the border with the new property.
            if (name != null && value != null) {
                if (borderDrawable == null) {
                    borderDrawable = new CKDrawable();
                }
                borderDrawable.parseProperty(name, value);
                invalidate();
            }
        } catch (Exception e) {
            // Parse failures are only logged, and any properties parsed before the failure stay
            // applied.
            CKLogUtil.e("CKRecycleScrollView", e.getMessage());
        }
    }

}
