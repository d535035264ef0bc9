/*
 * Confirms that a timer group holds two ZallezoTVNumberPicker children and wraps the root view.
 * Only the root is kept, and there is no inflate method, so callers bind a tree built elsewhere
 * and find the pickers through getRoot().
 */
package com.zallezo.component.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.tv.R;
import com.zallezo.component.tv.timer.ZallezoTVNumberPicker;

public final class ZallezoTvTimerGroupLayoutBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public static ZallezoTvTimerGroupLayoutBinding bind(@NonNull View view) {
        // Both pickers must exist. If the first is missing, picker2 is never checked and the
        // exception names zallezo_number_picker.
        int i = R.id.zallezo_number_picker;
        if (((ZallezoTVNumberPicker) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.zallezo_number_picker2;
            if (((ZallezoTVNumberPicker) ViewBindings.findChildViewById(view, i)) != null) {
                return new ZallezoTvTimerGroupLayoutBinding(view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * No check or cast is applied here, so calling the constructor directly skips the picker
     * checks that bind performs.
     */
    public ZallezoTvTimerGroupLayoutBinding(@NonNull View view) {
        this.rootView = view;
    }
}
