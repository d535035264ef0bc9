/*
 * Base for page indicators. It is a plain View that is also the builder returned by
 * CKUltraViewPager.initIndicator and a ViewPager page-change listener. Subclasses receive the
 * pager through setViewPager and a build listener, which the owning layout uses to add them once
 * they are built.
 */
package com.dalvebex.cube.cubecore.component.slider.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A page indicator view: follows its pager's pages and is set up through the builder. */
public abstract class CKUltraViewPagerIndicator extends View implements ICKUltraIndicatorBuilder, ViewPager.OnPageChangeListener {

    public CKUltraViewPagerIndicator(Context context) {
        super(context);
    }

    public CKUltraViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CKUltraViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void setViewPager(CKUltraViewPagerView viewPager);

    public abstract void setIndicatorBuildListener(UltraViewPagerIndicatorListener listener);
}
