/*
 * Makes a vertical pull-to-refresh layout work sideways by turning the whole view by -90 degrees
 * and each content child back by 90. Measuring runs the base pass twice, with the original specs
 * and then swapped ones, retagging children under zrl_tag between passes. Layout re-enters itself
 * once with swapped bounds before it places content children. On attach the content wrapper is
 * replaced by a horizontal one sharing the scroll boundary set in the constructor.
 */
package com.zallezo.component.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zallezo.component.R;
import com.zallezo.component.rebound.content.ZallezoRefreshContentHorizontal;
import com.zallezo.component.refresh.api.ZallezoRefreshComponent;
import com.zallezo.component.refresh.simple.ZallezoScrollBoundaryHorizontal;
import com.zallezo.component.refresh.wrapper.ZallezoRefreshContentWrapper;

public class ZallezoRefreshHorizontal extends ZallezoRefreshLayout {
    // True while laying out with swapped bounds inside onLayout
    public boolean isSwappedLayout;

    public ZallezoRefreshHorizontal(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.isSwappedLayout = false;
        // Replaces the base boundary so scroll-edge checks follow the horizontal direction; a
        // wrapper that already exists gets it now, and one created later receives it in
        // onAttachedToWindow.
        ZallezoScrollBoundaryHorizontal boundary = new ZallezoScrollBoundaryHorizontal();
        this.scrollBoundary = boundary;
        ZallezoRefreshContentWrapper contentWrapper = this.refreshContent;
        if (contentWrapper != null) {
            contentWrapper.setScrollBoundary(boundary);
        }
    }

    public final boolean isRefreshComponent(View view) {
        ZallezoRefreshComponent foot = this.refreshFooter;
        ZallezoRefreshComponent header = this.refreshHeader;
        // A child counts as header or footer if it is the component object itself or the view that
        // component returns; either component may be null.
        return (foot != null && (view == foot || view == foot.getView())) || (header != null && (view == header || view == header.getView()));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.refreshContent != null) {
            // The instanceof check means wrapping happens only once, so a detach and reattach does
            // not wrap again, while the rotation below is reapplied on every attach.
            if (!(this.refreshContent instanceof ZallezoRefreshContentHorizontal)) {
                this.refreshContent = new ZallezoRefreshContentHorizontal(this.refreshContent.contentView);
                // IDs of zero or less mean there is no fixed header or footer, and null is passed
                // instead.
                View fixedHeader = this.fixedHeaderViewId > 0 ? findViewById(this.fixedHeaderViewId) : null;
                View fixedFooter = this.fixedFooterViewId > 0 ? findViewById(this.fixedFooterViewId) : null;
                this.refreshContent.setScrollBoundary(scrollBoundary);
                this.refreshContent.boundaryAdapter.contentBoundaryEnabled = this.contentBoundaryEnabled;
                this.refreshContent.setUpComponent(this.refreshKernel, fixedHeader, fixedFooter);
            }
        }
        // The whole layout is turned so that vertical refresh works horizontally
        setRotation(-90.0F);
    }

    @Override
    public final void onLayout(boolean isChanged, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Example: bounds 1000 wide and 400 tall give i = 300, so the nested layout is 400 wide
        // and 1000 tall around the same centre, which the -90 rotation turns back onto the
        // original box.
        int i = (width - height) / 2;
        if (!this.isSwappedLayout) {
            // Lay out again with width and height swapped, centred on the original bounds
            this.isSwappedLayout = true;
            super.layout(l + i, t - i, l + i + height, t - i + width);
            this.isSwappedLayout = false;
            return;
        }
        int paddingLeft = getPaddingLeft();
        getPaddingRight();
        int paddingTop = getPaddingTop();
        getPaddingBottom();
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // Refresh components are skipped here and left to the base layout.
            if (!isRefreshComponent(childAt) && childAt.getVisibility() != View.GONE) {
                int childWidth = childAt.getMeasuredWidth();
                int childHeight = childAt.getMeasuredHeight();
                int leftInset = paddingLeft;
                int rightEdge = width - paddingTop;
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    leftInset = ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + paddingLeft;
                    rightEdge -= ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
                }
                // Offsetting by half the height-width difference centres the child on the spot it
                // fills after its 90-degree turn. For example, a 200 by 100 child with leftInset
                // 10 and rightEdge 400 gets top 60, right 450 and bounds 250, 60, 450, 160.
                int childTop = leftInset - ((childHeight - childWidth) / 2);
                int childRight = rightEdge - ((childHeight - childWidth) / 2);
                // Content is turned back so it shows upright inside the rotated layout
                childAt.setRotation(90.0F);
                childAt.setTag(R.id.zrl_tag, "GONE");
                childAt.layout(childRight - childWidth, childTop, childRight, childHeight + childTop);
            }
        }
        super.onLayout(isChanged, l, t, r, b);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            childAt.setTag(R.id.zrl_tag, isRefreshComponent(childAt) ? "GONE" : "VISIBLE");
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // AT_MOST specs are pinned to the size from the first pass before the swapped second pass.
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == View.MeasureSpec.AT_MOST) {
            // Example: an AT_MOST width of 1080 whose first pass measured 600 becomes an EXACTLY
            // 600 spec.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        }
        if (heightMode == View.MeasureSpec.AT_MOST) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        }
        int childCount2 = getChildCount();
        for (int i3 = 0; i3 < childCount2; i3++) {
            View childAt2 = getChildAt(i3);
            // The tags are flipped for the second pass, so only refresh components carry VISIBLE.
            childAt2.setTag(R.id.zrl_tag, isRefreshComponent(childAt2) ? "VISIBLE" : "GONE");
        }
        // Measure again with the specs swapped for the rotated layout
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Swapping the measured size back reports the unrotated footprint to the parent.
        super.setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

}
