/*
 * Inflates or binds the tab strip: a FrameLayout root holding a focus-remembering linear container
 * and a separate indicator view, both exposed as public fields. The inflate overloads build the
 * layout and route it through bind. bind checks the container before the indicator and throws with
 * the name of whichever is missing.
 */
package com.zallezo.component.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.tv.R;
import com.zallezo.component.tv.ZallezoTVRememberFocusLocationLinearContainerView;

public final class ZallezoTvTabLayoutBinding implements ViewBinding {

    /**
     * Typed with the container's own class, so callers can use its API without casting.
     */
    @NonNull
    public final ZallezoTVRememberFocusLocationLinearContainerView zallezoTvTabContainer;

    /**
     * Any View type is accepted for this child, because bind applies no cast to it.
     */
    @NonNull
    public final View zallezoTvTabDicator;

    /**
     * The cast in bind requires the inflated root to be a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public static ZallezoTvTabLayoutBinding bind(@NonNull View view) {
        // The container must be a ZallezoTVRememberFocusLocationLinearContainerView. Another view
        // type with this ID throws ClassCastException here.
        int i = R.id.zallezo_tv_tab_container;
        ZallezoTVRememberFocusLocationLinearContainerView zallezoTVRememberFocusLocationLinearContainerView = (ZallezoTVRememberFocusLocationLinearContainerView) ViewBindings.findChildViewById(view, i);
        if (zallezoTVRememberFocusLocationLinearContainerView != null) {
            // The ID is spelled zallezo_tv_tab_dicator while the field is divider. The layout must
            // keep this ID exactly as written.
            i = R.id.zallezo_tv_tab_dicator;
            View divider = ViewBindings.findChildViewById(view, i);
            if (divider != null) {
                return new ZallezoTvTabLayoutBinding((FrameLayout) view, zallezoTVRememberFocusLocationLinearContainerView, divider);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ZallezoTvTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Leaves the tab strip unattached and without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ZallezoTvTabLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull ZallezoTVRememberFocusLocationLinearContainerView zallezoTVRememberFocusLocationLinearContainerView, @NonNull View view) {
        this.rootView = frameLayout;
        this.zallezoTvTabContainer = zallezoTVRememberFocusLocationLinearContainerView;
        this.zallezoTvTabDicator = view;
    }

    @NonNull
    public static ZallezoTvTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // A true z needs a non-null viewGroup. Until the explicit addView, the parent is used only
        // to build layout params.
        View inflate = layoutInflater.inflate(R.layout.zallezo_tv_tab_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
