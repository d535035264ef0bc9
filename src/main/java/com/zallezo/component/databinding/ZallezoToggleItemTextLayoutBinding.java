/*
 * Wraps a layout that is a single MaterialTextView, with no child lookups. Both inflate overloads
 * create it unattached, add it to the parent on request and return what bind gives. bind checks
 * the root for null, casts it and stores it, and getRoot returns it.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zallezo.component.R;

public final class ZallezoToggleItemTextLayoutBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView rootView;

    public ZallezoToggleItemTextLayoutBinding(@NonNull MaterialTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZallezoToggleItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoToggleItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zallezo_toggle_item_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoToggleItemTextLayoutBinding bind(@NonNull View rootView) {
        // The explicit check is needed because casting null succeeds; without it a null root would
        // produce a binding that holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root other than a MaterialTextView fails the cast with ClassCastException.
        return new ZallezoToggleItemTextLayoutBinding((MaterialTextView) rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
