/*
 * Checks that an existing view contains three ZallezoNumberPicker children and wraps its root.
 * bind searches for the pickers in order and throws naming the first one missing. On success the
 * binding holds only the root, which getRoot returns.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.timer.ZallezoNumberPicker;

/**
 * Wraps an existing view holding three ZallezoNumberPicker children. There are no inflate methods.
 */
public final class ZallezoTimerDateGroupLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ZallezoTimerDateGroupLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZallezoTimerDateGroupLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // The three pickers share a type, so only the id tells them apart; if the first is present
        // and the second absent, the error names zallezo_number_picker2 and the third is never
        // searched.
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

            id = R.id.zallezo_number_picker3;
            ZallezoNumberPicker zallezoNumberPicker3 = ViewBindings.findChildViewById(rootView, id);
            if (zallezoNumberPicker3 == null) {
                break missingId;
            }

            // The root is stored without a cast, so any View with these descendants is accepted.
            return new ZallezoTimerDateGroupLayoutBinding(rootView);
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
