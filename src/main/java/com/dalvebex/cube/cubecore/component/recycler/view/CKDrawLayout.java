/*
 * Lays out the children in one vertical stack, puts the header just above the top edge and puts
 * the footer directly after the stacked content. It also records in bottomScroll how far that
 * stack reaches below the view's own height. onFinishInflate fixes which children count toward the
 * stack, and onMeasure measures each visible child before onLayout positions it. Header and footer
 * are matched by identity against the views passed to addHeader and addFooter.
 */
package com.dalvebex.cube.cubecore.component.recycler.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 对recyclerview、scrollview等类型列表的封装，在此基础上添加下拉刷新、footer等控件。
 */
public abstract class CKDrawLayout extends ViewGroup {
    /**
     * Stacked content height minus this view's measured height, rewritten on each layout; for
     * example, 1500 px of content in a 1000 px view gives 500, and shorter content gives a
     * negative value.
     */
    public int bottomScroll;
    /**
     * Index of the last child present after inflation, or -1 if none was inflated; later children
     * are still laid out but do not advance the stacking offset.
     */
    public int lastChildIndex;

    /**
     * Compared by reference in onLayout, so only this exact view gets the header placement.
     */
    public View header;
    public View footer;

    public CKPullHeader pullHeader;
    public CKPullFooter pullFooter;

    public CKDrawLayout(Context context) {
        super(context);
    }

    public CKDrawLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view is appended after the current children, so one added after inflation gets an index
     * above lastChildIndex.
     */
    public void addHeader(View view) {
        this.header = view;
        this.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addFooter(View view) {
        this.footer = view;
        this.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Taken before any later addHeader or addFooter call, so the views those calls append are
        // excluded from the stacking count.
        lastChildIndex = getChildCount() - 1;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            // Running top edge for the next stacked child, which also places the footer under the
            // stack.
            int lastBottom = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // 下拉刷新，头部view
                if (child == header) {
                    // The bottom edge sits at 0, so a 120 px header spans -120 to 0, just outside
                    // the visible area.
                    child.layout(
                            0,
                            0 - child.getMeasuredHeight(),
                            child.getMeasuredWidth(),
                            0
                    );
                } else if (child == footer) {
                    // 加载更多，底部view
                    child.layout(
                            0,
                            lastBottom,
                            child.getMeasuredWidth(),
                            lastBottom + child.getMeasuredHeight()
                    );
                } else {
                    // Fills the whole layout whatever its measured size, but its measured height
                    // still advances lastBottom below.
                    if (child instanceof CKWaterfallView) {
                        // 瀑布流始终使用布局的宽高
                        child.layout(0, 0, getWidth(), getHeight());
                    } else {
                        child.layout(
                                0,
                                lastBottom,
                                child.getMeasuredWidth(),
                                lastBottom + child.getMeasuredHeight()
                        );
                    }
                    // Children beyond lastChildIndex overlap at the current offset instead of
                    // pushing later children down.
                    if(i <= lastChildIndex){
                        lastBottom += child.getMeasuredHeight();
                    }
                }
            }
            bottomScroll = lastBottom - getMeasuredHeight();
        } catch (IndexOutOfBoundsException e) {

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes this view from the specs first, so getMeasuredHeight is ready for the bottomScroll
        // calculation.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Passes the parent's own specs without margins, so a WRAP_CONTENT child under an
            // exact parent height gets at most that height.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only stores the object; it adds no view and leaves the header field used by layout and
     * interception unchanged.
     */
    public void setHeader(CKPullHeader pullHeader) {
        this.pullHeader = pullHeader;
    }

    public void setFooter(CKPullFooter pullFooter) {
        this.pullFooter = pullFooter;
    }

}
