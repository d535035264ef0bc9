/*
 * Builds and validates the ripple layout binding: inflate creates the views from
 * zallezo_ripple_layout, bind confirms a ZallezoRippleView child with id layout_ripple is present,
 * and only the root FrameLayout is stored.
 */
package com.zallezo.lottie.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.lottie.tv.R;
import com.zallezo.lottie.tv.ZallezoRippleView;

/**
 * Holds the root FrameLayout of zallezo_ripple_layout. The ripple view is checked when binding but
 * is not kept as a field.
 */
public final class ZallezoRippleLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public static ZallezoRippleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoRippleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the layout's own root; parent, if given,
        // only contributes layout parameters, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.zallezo_ripple_layout, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public ZallezoRippleLayoutBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ZallezoRippleLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.layout_ripple;
        // The lookup result is used only for the presence check; a missing child raises
        // NullPointerException carrying the full resource name.
        if ((ZallezoRippleView)ViewBindings.findChildViewById(rootView, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            return new ZallezoRippleLayoutBinding((FrameLayout)rootView);
        }
    }
}
