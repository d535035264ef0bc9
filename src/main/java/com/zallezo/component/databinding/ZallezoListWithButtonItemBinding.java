/*
 * Checks that a view holds a ZallezoButton under the id button and wraps the view in a ViewBinding
 * that keeps only that view.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

public final class ZallezoListWithButtonItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ZallezoListWithButtonItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListWithButtonItemBinding bind(@NonNull View view) {
        // One lookup decides the result: non-null returns the binding, and null falls through to
        // the throw. A view of another class under this id throws ClassCastException.
        if (((ZallezoButton) ViewBindings.findChildViewById(view, R.id.button)) != null) {
            return new ZallezoListWithButtonItemBinding(view);
        }
        // The message appends the id's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button)));
    }
}
