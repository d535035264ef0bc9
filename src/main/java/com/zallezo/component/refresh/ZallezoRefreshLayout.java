/*
 * onInterceptTouchEvent decides whether a vertical drag becomes a pull. onTouchEvent then turns
 * the finger's distance into the spinner offset, and on release animates it back to 0. moveSpinner
 * is the one place the offset is applied: it stores spinner and translates the content wrapper,
 * header and footer together, so drags, rebounds and kernel calls all move them in step. The
 * content wrapper is made from the first non-component child and receives the kernel and fixed
 * views on attach. contentBoundaryEnabled and scrollBoundary are copied into it on every
 * ACTION_DOWN.
 */
package com.zallezo.component.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.zallezo.component.R;
import com.zallezo.component.refresh.api.ZallezoRefreshComponent;
import com.zallezo.component.refresh.api.ZallezoRefreshKernel;
import com.zallezo.component.refresh.api.ZallezoScrollBoundaryDecider;
import com.zallezo.component.refresh.wrapper.ZallezoRefreshContentWrapper;

/**
 * Pull layout around one content view: a drag past the content's start (or, with load-more or
 * bounce, past its end) moves the content by the drag scaled by dragRate / (dragRate + resistance),
 * and on release it springs back over flingBounceDuration. Header and footer children
 * (ZallezoRefreshComponent) sit beyond the content's ends and move with it.
 */
public class ZallezoRefreshLayout extends ViewGroup {
    /**
     * Together with mEnableSBounce, this lets a drag go past the content's end into a negative
     * spinner. With both false, upward drags are neither intercepted nor followed.
     */
    public boolean isLoadMore = true;
    public boolean mIsPinFooter;
    public boolean isSticky;
    public boolean mEnableLastTime;
    public boolean mEnableSBounce = true;
    public boolean mKeepFooterWhenRefresh;
    public float headerFlingRatio = 1f;
    /**
     * The drag scale is dragRate / (dragRate + resistance): with both at 0.5, a 100 px finger move
     * gives a 50 px spinner.
     */
    public float resistance = 0.5f;
    public float dragRate = 0.5f;
    /**
     * Duration in ms of every rebound that reboundTo starts.
     */
    public int flingBounceDuration = 300;
    public int mMinimumVelocity;
    /**
     * Ids of fixed views looked up on attach; 0 or less means none.
     */
    public int fixedHeaderViewId;
    public int fixedFooterViewId;
    /**
     * Copied onto the wrapper's boundary adapter in setContent and again on each ACTION_DOWN, so a
     * change takes effect from the next touch.
     */
    public boolean contentBoundaryEnabled = true;

    public ZallezoRefreshComponent refreshHeader;
    public ZallezoRefreshComponent refreshFooter;
    public ZallezoRefreshContentWrapper refreshContent;
    public ZallezoScrollBoundaryDecider scrollBoundary;
    /**
     * Handed to the content wrapper on attach; both of its calls lead back to this layout.
     */
    public final ZallezoRefreshKernel refreshKernel = new ZallezoRefreshKernel() {
        @Override
        public ZallezoRefreshLayout getRefreshLayout() {
            return ZallezoRefreshLayout.this;
        }

        @Override
        public void moveSpinner(int spinner) {
            ZallezoRefreshLayout.this.moveSpinner(spinner);
        }
    };

    /** Current offset of the content: positive past its start, negative past its end. */
    public int spinner;
    /**
     * How far the finger must move from downY before onInterceptTouchEvent claims the gesture.
     */
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private ValueAnimator reboundAnimator;

    public ZallezoRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Component children fill the header and then the footer in child order, and a third
        // component is ignored. The first non-component child becomes the content unless
        // onViewAdded has already wrapped one.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ZallezoRefreshComponent) {
                if (refreshHeader == null) {
                    refreshHeader = (ZallezoRefreshComponent) child;
                } else if (refreshFooter == null) {
                    refreshFooter = (ZallezoRefreshComponent) child;
                }
            } else if (refreshContent == null) {
                setContent(child);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Runs for children added from code as well as during inflation, so the content is wrapped
        // whichever way it arrives; later non-component children are not wrapped.
        if (refreshContent == null && !(child instanceof ZallezoRefreshComponent)) {
            setContent(child);
        }
    }

    private void setContent(View child) {
        refreshContent = new ZallezoRefreshContentWrapper(child);
        // The wrapper starts with the layout's current boundary settings; a null scrollBoundary
        // leaves the adapter's default vertical check in place.
        refreshContent.boundaryAdapter.contentBoundaryEnabled = contentBoundaryEnabled;
        if (scrollBoundary != null) {
            refreshContent.setScrollBoundary(scrollBoundary);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshContent != null) {
            // Fixed views are found by id anywhere below this layout. Without content nothing is
            // set up, and the kernel stays unset.
            View fixedHeader = fixedHeaderViewId > 0 ? findViewById(fixedHeaderViewId) : null;
            View fixedFooter = fixedFooterViewId > 0 ? findViewById(fixedFooterViewId) : null;
            refreshContent.setUpComponent(refreshKernel, fixedHeader, fixedFooter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Every measured child gets exactly the padded width.
        int contentWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isTaggedGone(child)) {
                continue;
            }
            boolean component = child instanceof ZallezoRefreshComponent;
            // Header and footer may take up to the full height, ignoring padding; the content
            // fills the padded height exactly.
            int childHeight = component
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(
                            Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
            child.measure(contentWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = (b - t) - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isTaggedGone(child)) {
                continue;
            }
            if (refreshHeader != null && child == refreshHeader.getView()) {
                // The header sits wholly above the padded top and the footer wholly below the
                // padded bottom, outside the content area until moveSpinner translates them in. A
                // header 80 px tall spans -80 to 0 and is fully shown at spinner 80. Children that
                // are none of the three are not laid out.
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else if (refreshFooter != null && child == refreshFooter.getView()) {
                child.layout(left, bottom, left + child.getMeasuredWidth(), bottom + child.getMeasuredHeight());
            } else if (refreshContent != null && child == refreshContent.contentView) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    /** A subclass that measures or lays out a child itself tags it "GONE" under zrl_tag for this pass. */
    private static boolean isTaggedGone(View child) {
        return "GONE".equals(child.getTag(R.id.zrl_tag));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshContent == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                // Refreshed here so that changes to the public fields apply from this gesture on.
                refreshContent.boundaryAdapter.contentBoundaryEnabled = contentBoundaryEnabled;
                if (scrollBoundary != null) {
                    refreshContent.setScrollBoundary(scrollBoundary);
                }
                // A touch stops a running rebound where it is. Returning true while the content is
                // displaced takes the gesture at once, so the finger catches the content
                // mid-flight.
                if (reboundAnimator != null) {
                    reboundAnimator.cancel();
                }
                return spinner != 0;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A downward drag past touchSlop is claimed only when the content cannot scroll
                // further back; an upward one also needs load-more or bounce. Otherwise the child
                // keeps scrolling and each later move is checked again.
                if (dy > touchSlop && refreshContent.canRefresh()) {
                    dragging = true;
                } else if (dy < -touchSlop && (isLoadMore || mEnableSBounce) && refreshContent.canLoadMore()) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the gesture was taken at ACTION_DOWN. downY is moved back by the
                // distance that would give the current spinner, so the content does not jump. With
                // spinner 100 and both rates 0.5, downY = y - 200, and a move at the same y gives
                // 200 × 0.5 / 1.0 = 100 again.
                downY = ev.getY() - spinner * (dragRate + resistance) / dragRate;
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the gesture was claimed on a move, downY is still the one from the
                // intercept, so the first spinner already includes the slop distance.
                float dy = ev.getY() - downY;
                // Without load-more or bounce, the content stops at 0 instead of going past its
                // end; otherwise a single drag can cross from pull to push.
                if (dy < 0 && !(isLoadMore || mEnableSBounce)) {
                    dy = 0;
                }
                moveSpinner((int) (dy * dragRate / (dragRate + resistance)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Any release or cancel springs back to rest; nothing here holds a refreshing
                // position.
                reboundTo(0);
                return true;
            default:
                return true;
        }
    }

    /** Springs the content back from the current spinner to the given one. */
    public void reboundTo(int target) {
        // Cancelling first keeps a single animator writing the spinner.
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        // No animation starts when the spinner is already at the target, as after a tap that never
        // moved the content.
        if (spinner == target) {
            return;
        }
        reboundAnimator = ValueAnimator.ofInt(spinner, target);
        reboundAnimator.setDuration(flingBounceDuration);
        reboundAnimator.setInterpolator(new DecelerateInterpolator());
        // Each frame goes through moveSpinner, so header, footer and content all follow the
        // animation.
        reboundAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue()));
        reboundAnimator.start();
    }

    public void moveSpinner(int spinner) {
        // Header and footer move by the same spinner as the content, which keeps them flush
        // against its ends. ACTION_DOWN uses the stored spinner to resume a drag.
        this.spinner = spinner;
        if (refreshContent != null) {
            refreshContent.moveSpinner(spinner);
        }
        if (refreshHeader != null) {
            refreshHeader.getView().setTranslationY(spinner);
        }
        if (refreshFooter != null) {
            refreshFooter.getView().setTranslationY(spinner);
        }
    }
}
