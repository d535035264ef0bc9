/*
 * Draws a row of flat bars near the bottom of the attached pager, one bar per page. The current
 * page gets a bar 2.75 times the base width and every other page a short bar, with the row
 * centered between the horizontal margins and padding. setViewPager registers this view as the
 * pager's page-change listener, so scroll callbacks redraw it before they are forwarded to an
 * optional listener. Of the builder setters, only the margin, padding, color and radius setters
 * store anything, and every setter returns this.
 */
package com.dalvebex.cube.cubecore.component.slider.viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

public class AntViewPagerIndicator extends CKUltraViewPagerIndicator {

    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int marginBottom;

    private int indicatorPadding;
    private int normalColor;
    private int focusColor;
    private int radius;

    /**
     * A single fill paint is reused for every bar, and its color is set again before each
     * rectangle is drawn.
     */
    private Paint paintFill;
    private static final int DEFAULT_WIDTH = 4;
    private static final int DEFAULT_HEIGHT = 3;

    private CKUltraViewPagerView viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Holds the last state from onPageScrollStateChanged, which onPageSelected checks.
     */
    private int scrollState;

    private UltraViewPagerIndicatorListener indicatorBuildListener;

    /**
     * Base bar width and height: 4dp and 3dp, converted to pixels once in init.
     */
    float defaultWidth;
    float defaultHeight;

    float pageOffset;

    public AntViewPagerIndicator(Context context) {
        super(context);
        init();
    }

    public AntViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AntViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFill.setStyle(Paint.Style.FILL);
        defaultWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_WIDTH, getResources().getDisplayMetrics());
        defaultHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT, getResources().getDisplayMetrics());
    }

    /**
     * Only forwards to the listener set through setIndicatorBuildListener, and does nothing
     * without one.
     */
    @Override
    public void build() {
        if (indicatorBuildListener != null) {
            indicatorBuildListener.build();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }

        if (viewPager.getAdapter() == null) {
            return;
        }
        // The bar count is the adapter's real page count; with zero pages nothing is drawn.
        final int count = ((CKUltraViewPagerAdapter) viewPager.getAdapter()).getRealCount();

        if (count == 0) {
            return;
        }

        // Sizes come from the pager rather than this view, so the bars are placed against the
        // pager's bounds.
        int width = viewPager.getWidth();
        int height = viewPager.getHeight();

        // On each side, the margin and this view's own padding are added together.
        int paddingLeft = marginLeft + getPaddingLeft();
        int paddingRight = marginRight + getPaddingRight();
        int paddingTop = marginTop + getPaddingTop();
        int paddingBottom = marginBottom + getPaddingBottom();

        final float indicatorWidth = defaultWidth;
        // An unset padding becomes half the bar width and is written back to the field, so later
        // draws reuse it until setIndicatorPadding changes it.
        if (indicatorPadding == 0) {
            indicatorPadding = (int) (indicatorWidth / 2);
        }

        // Row width is one long bar plus count-1 steps of bar width plus gap. For example, 3 pages
        // with width 8 and padding 4 give 22 + 2 × 12 = 46 px, and left centers that span between
        // the paddings.
        float tabWidth = 2.75f * indicatorWidth + (indicatorWidth + indicatorPadding) * (count - 1);
        final float left = (width - paddingLeft - paddingRight - tabWidth) / 2.0f + paddingLeft;
        final float indicatorHeight = defaultHeight;
        // The bars sit on the bottom edge, raised by the bottom margin and padding.
        final float top = height - paddingBottom - indicatorHeight;

        for (int i = 0; i < count; i++) {
            // Each slot advances by the bar width plus the gap, but the long bar is 1.75 widths
            // wider than a short one, so pages after the current one are drawn 1.75 widths further
            // right to keep equal gaps.
            float dx = left + i * (indicatorWidth + indicatorPadding);
            if (i == viewPager.getCurrentItem()) {
                // 长的
                paintFill.setColor(focusColor);
                canvas.drawRect(dx, top, dx + 2.75f * indicatorWidth, top + indicatorHeight, paintFill);
            } else if(i < viewPager.getCurrentItem()){
                // 短的并且在前面的
                paintFill.setColor(normalColor);
                canvas.drawRect(dx , top , dx + indicatorWidth,top + indicatorHeight,paintFill);
            } else{
                // 短的在后面的
                paintFill.setColor(normalColor);
                // With width 8, padding 4, left 0 and current page 1, page 0 spans 0–8 and page 1
                // spans 12–34. Page 2 has dx 24 and is drawn at 38–46, leaving a 4 px gap on each
                // side and ending at the 46 px row width.
                canvas.drawRect(dx + 2.75f * indicatorWidth - indicatorWidth ,
                        top, dx + 2.75f * indicatorWidth - indicatorWidth + indicatorWidth,
                        top + indicatorHeight, paintFill);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored so that onPageSelected can tell whether a scroll is still in progress.
        scrollState = state;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        pageOffset = positionOffset;
        // Every scroll step redraws, so the long bar follows the pager's current item while it
        // moves.
        invalidate();

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While a scroll is running, onPageScrolled already redraws, so only a selection made in
        // the idle state needs its own invalidate here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            invalidate();
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    /**
     * The icon, gravity, orientation and stroke setters store nothing; returning this keeps
     * builder call chains working.
     */
    @Override
    public ICKUltraIndicatorBuilder setNormalIcon(Bitmap bitmp) {
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setNormalResId(int resId) {
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setFocusIcon(Bitmap bitmp) {
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setFocusResId(int resId) {
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setGravity(int gravity) {
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setIndicatorPadding(int padding) {
        // A padding of 0 is replaced by half the bar width at the next draw.
        indicatorPadding = padding;
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setNormalColor(int color) {
        this.normalColor = color;
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setFocusColor(int color) {
        this.focusColor = color;
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setOrientation(CKUltraViewPager.Orientation orientation) {
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setStrokeWidth(int px) {
        return this;
    }

    @Override
    public ICKUltraIndicatorBuilder setStrokeColor(int strokeColor) {
        return this;
    }

    @Override
    public void setIndicatorBuildListener(UltraViewPagerIndicatorListener listener) {
        indicatorBuildListener = listener;
    }

    @Override
    public void setViewPager(CKUltraViewPagerView viewPager) {
        this.viewPager = viewPager;
        // Registers this view as the pager's page-change listener; other code gets page events
        // through setPageChangeListener, to which each callback forwards after updating the
        // indicator.
        viewPager.setOnPageChangeListener(this);
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }
}
