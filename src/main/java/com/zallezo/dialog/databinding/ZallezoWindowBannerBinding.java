/*
 * Wraps zallezo_window_banner, whose MaterialCardView root is the only view the binding keeps.
 * Unlike the toast bindings, bind looks up no children; it only rejects a null view and casts the
 * rest.
 */
package com.zallezo.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.dialog.R;

/**
 * Binding for zallezo_window_banner, whose root is a MaterialCardView. No child views are required.
 */
public final class ZallezoWindowBannerBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    public ZallezoWindowBannerBinding(@NonNull MaterialCardView materialCardView) {
        this.rootView = materialCardView;
    }

    @NonNull
    public static ZallezoWindowBannerBinding bind(@NonNull View view) {
        // A null view gives a NullPointerException with the message rootView. Any non-null view
        // that is not a MaterialCardView fails the cast with ClassCastException instead.
        if (view != null) {
            return new ZallezoWindowBannerBinding((MaterialCardView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ZallezoWindowBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoWindowBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the card itself, and addView attaches it
        // only when asked.
        View inflate = layoutInflater.inflate(R.layout.zallezo_window_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
