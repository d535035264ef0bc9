/*
 * Fluent settings for a page indicator. Every setter returns the builder so calls chain, and
 * build() ends the chain. In CKUltraViewPager the indicator joins the layout only when build()
 * runs, through its build listener, so settings made after that may not be applied.
 */
package com.dalvebex.cube.cubecore.component.slider.viewpager;

import android.graphics.Bitmap;

/** How a pager's page indicator is set up; build() applies the settings. */
public interface ICKUltraIndicatorBuilder {
    ICKUltraIndicatorBuilder setNormalIcon(Bitmap bitmap);

    ICKUltraIndicatorBuilder setNormalResId(int resId);

    ICKUltraIndicatorBuilder setFocusIcon(Bitmap bitmap);

    ICKUltraIndicatorBuilder setFocusResId(int resId);

    ICKUltraIndicatorBuilder setGravity(int gravity);

    ICKUltraIndicatorBuilder setIndicatorPadding(int padding);

    ICKUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom);

    ICKUltraIndicatorBuilder setRadius(int radius);

    ICKUltraIndicatorBuilder setNormalColor(int color);

    ICKUltraIndicatorBuilder setFocusColor(int color);

    ICKUltraIndicatorBuilder setOrientation(CKUltraViewPager.Orientation orientation);

    ICKUltraIndicatorBuilder setStrokeWidth(int px);

    ICKUltraIndicatorBuilder setStrokeColor(int strokeColor);

    void build();
}
