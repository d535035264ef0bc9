/*
 * Checks that a view holds two ZallezoToggleButton children under button1 and button2, and wraps
 * the view in a ViewBinding that keeps only that view. bind is the one path that checks the
 * children before building the binding.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoToggleButton;

public final class ZallezoListWithToggleButton2ItemBinding implements ViewBinding {
    /**
     * The view passed to bind, kept unchanged.
     */
    @NonNull
    public final View rootView;

    public ZallezoListWithToggleButton2ItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListWithToggleButton2ItemBinding bind(@NonNull View view) {
        // button1 is checked first, so when both buttons are missing the message names button1. A
        // view of another class under either id throws ClassCastException.
        if (((ZallezoToggleButton) ViewBindings.findChildViewById(view, R.id.button1)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button1)));
        } else if (((ZallezoToggleButton) ViewBindings.findChildViewById(view, R.id.button2)) != null) {
            return new ZallezoListWithToggleButton2ItemBinding(view);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button2)));
        }
    }
}
