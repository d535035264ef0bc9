/*
 * Base for android.util.Property objects that animate an Integer field of a view's LayoutParams;
 * get and set handle null input and subclasses pick the field.
 */
package com.dalvebex.cube.cubecore.component.animation;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

abstract class LayoutParamsProperty extends Property<View, Integer> {

    public LayoutParamsProperty() {
        super(Integer.class, "layoutParams");
    }


    public abstract Integer getProperty(ViewGroup.LayoutParams layoutParams);


    public abstract void setProperty(ViewGroup.LayoutParams layoutParams, Integer value);


    /**
     * A null view, or a view with no LayoutParams, reads as 0 instead of failing.
     */
    @Override
    public Integer get(View object) {
        if (object == null) {
            return 0;
        }

        ViewGroup.LayoutParams layoutParams = object.getLayoutParams();
        if (layoutParams == null) {
            return 0;
        }

        return getProperty(layoutParams);
    }

    /**
     * With no view or no LayoutParams the value is dropped; otherwise the field is written and a
     * layout pass is requested so the new size takes effect.
     */
    @Override
    public void set(View object, Integer value) {
        if (object == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = object.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        setProperty(layoutParams, value);
        object.requestLayout();
    }
}
