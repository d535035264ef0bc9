/*
 * Checks that a view holds a ZallezoButton under the id button1 and wraps the view in a
 * ViewBinding that keeps only that view.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

public final class ZallezoListWithRealButtonItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ZallezoListWithRealButtonItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListWithRealButtonItemBinding bind(@NonNull View view) {
        // A single non-null test returns the binding. A view under button1 that is not a
        // ZallezoButton throws ClassCastException from the cast.
        if (((ZallezoButton) ViewBindings.findChildViewById(view, R.id.button1)) != null) {
            return new ZallezoListWithRealButtonItemBinding(view);
        }
        // Reached only when button1 is absent; the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button1)));
    }
}
