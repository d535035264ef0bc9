/*
 * Checks that a date timer group holds three ZallezoTVNumberPicker children and wraps its root
 * view, keeping no reference to the pickers. With no inflate method, the layout must be inflated
 * elsewhere and passed to bind.
 */
package com.zallezo.component.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.tv.R;
import com.zallezo.component.tv.timer.ZallezoTVNumberPicker;

public final class ZallezoTvTimerDateGroupLayoutBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public static ZallezoTvTimerDateGroupLayoutBinding bind(@NonNull View view) {
        // The pickers are checked in the order picker, picker2, picker3, so a tree holding only
        // the first two reports zallezo_number_picker3. A view of another type under one of these
        // IDs throws ClassCastException instead.
        int i = R.id.zallezo_number_picker;
        if (((ZallezoTVNumberPicker) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.zallezo_number_picker2;
            if (((ZallezoTVNumberPicker) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.zallezo_number_picker3;
                if (((ZallezoTVNumberPicker) ViewBindings.findChildViewById(view, i)) != null) {
                    return new ZallezoTvTimerDateGroupLayoutBinding(view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ZallezoTvTimerDateGroupLayoutBinding(@NonNull View view) {
        this.rootView = view;
    }
}
