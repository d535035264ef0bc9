/*
 * Lets an animator drive a view's LayoutParams.width, using the null checks in
 * LayoutParamsProperty.
 */
package com.dalvebex.cube.cubecore.component.animation;

import android.view.View;
import android.view.ViewGroup;

public class WidthProperty extends LayoutParamsProperty {

    View mView;

    public WidthProperty(View view) {
        this.mView = view;
    }

    @Override
    public Integer getProperty(ViewGroup.LayoutParams layoutParams) {
        return layoutParams.width;
    }

    @Override
    public void setProperty(ViewGroup.LayoutParams layoutParams, Integer value) {
        layoutParams.width = value;
        mView.requestLayout();
    }
}
