/*
 * Lets an animator drive a view's LayoutParams.height, using the null checks in
 * LayoutParamsProperty.
 */
package com.dalvebex.cube.cubecore.component.animation;

import android.view.View;
import android.view.ViewGroup;

public class HeightProperty extends LayoutParamsProperty {

    View mView;

    public HeightProperty(View view ) {
        this.mView = view;
    }

    @Override
    public Integer getProperty(ViewGroup.LayoutParams layoutParams) {
        return layoutParams.height;
    }

    @Override
    public void setProperty(ViewGroup.LayoutParams layoutParams, Integer value) {
        layoutParams.height = value;
        mView.requestLayout();
    }
}
