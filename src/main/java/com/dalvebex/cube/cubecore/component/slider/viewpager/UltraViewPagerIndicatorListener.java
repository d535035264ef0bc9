/*
 * Callback that CKUltraViewPager uses to add the indicator to its layout when it is built.
 */
package com.dalvebex.cube.cubecore.component.slider.viewpager;

/** Told when an indicator is built, so that its pager can place it. */
public interface UltraViewPagerIndicatorListener {
    void build();
}
