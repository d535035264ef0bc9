/*
 * Wraps the FrameLayout root of zallezo_window_banner_fragment_layout in a binding with two fields
 * that point at it. bind checks only for null and the cast. The inflate overloads produce the view
 * and send it through bind, and getRoot returns the first field.
 */
package com.zallezo.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.dialog.R;

/**
 * Binding for zallezo_window_banner_fragment_layout: a bare FrameLayout root with no required
 * children.
 */
public final class ZallezoWindowBannerFragmentLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Set from the same argument as rootView in bind, so both fields always refer to one
     * FrameLayout when built that way.
     */
    @NonNull
    public final FrameLayout rootViewAlias;

    public ZallezoWindowBannerFragmentLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.rootViewAlias = frameLayout2;
    }

    @NonNull
    public static ZallezoWindowBannerFragmentLayoutBinding bind(@NonNull View view) {
        if (view != null) {
            // Any non-null view that is not a FrameLayout fails here with ClassCastException. Only
            // null reaches the rootView NullPointerException.
            FrameLayout frameLayout = (FrameLayout) view;
            return new ZallezoWindowBannerFragmentLayoutBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ZallezoWindowBannerFragmentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoWindowBannerFragmentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params during inflation without attaching. The view is added
        // to the parent afterwards only if attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zallezo_window_banner_fragment_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
