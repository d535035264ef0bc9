/*
 * A plain androidx ViewPager subclass that adds only its two constructors; CKUltraViewPagerView
 * builds on it.
 */
package com.dalvebex.cube.cubecore.component.slider.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The engine's view pager (its listeners are ViewPager's). */
public class CKViewPager extends ViewPager {

    public CKViewPager(Context context) {
        super(context);
    }

    public CKViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
