/*
 * Wraps an existing view and exposes its two ZallezoNumberPicker children as fields. bind finds
 * both by id, in order, and passes them with the root to the constructor, or throws naming the
 * first id not found. There is no inflate method, so the caller supplies a root that is already
 * built.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.timer.ZallezoNumberPicker;

/**
 * Both picker fields are final and are set only by the constructor.
 */
public final class ZallezoTimerGroupLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ZallezoNumberPicker zallezoNumberPicker;

    @NonNull
    public final ZallezoNumberPicker zallezoNumberPicker2;

    public ZallezoTimerGroupLayoutBinding(@NonNull View rootView, @NonNull ZallezoNumberPicker zallezoNumberPicker,
            @NonNull ZallezoNumberPicker zallezoNumberPicker2) {
        this.rootView = rootView;
        this.zallezoNumberPicker = zallezoNumberPicker;
        this.zallezoNumberPicker2 = zallezoNumberPicker2;
    }

    @NonNull
    public static ZallezoTimerGroupLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // These are the same ids as the date group's first two pickers; a root holding a third
        // picker still binds here, because only these two children are checked.
        missingId: {
            id = R.id.zallezo_number_picker;
            ZallezoNumberPicker zallezoNumberPicker = ViewBindings.findChildViewById(rootView, id);
            if (zallezoNumberPicker == null) {
                break missingId;
            }

            id = R.id.zallezo_number_picker2;
            ZallezoNumberPicker zallezoNumberPicker2 = ViewBindings.findChildViewById(rootView, id);
            if (zallezoNumberPicker2 == null) {
                break missingId;
            }

            // The second lookup feeds zallezoNumberPicker2, which matches the constructor's
            // parameter order.
            return new ZallezoTimerGroupLayoutBinding(rootView, zallezoNumberPicker, zallezoNumberPicker2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
