/*
 * Wraps the FrameLayout root of zallezo_toast_with_loading_layout after bind checks for a
 * container, a LoadingView and a message. Both inflate overloads delegate to bind, so every
 * instance comes from a view that passed these three checks in that order. Two fields refer to the
 * same root object.
 */
package com.zallezo.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.dialog.R;
import com.zallezo.dialog.widget.LoadingView;

/**
 * Binding for zallezo_toast_with_loading_layout, whose root is a FrameLayout rather than a
 * ConstraintLayout.
 */
public final class ZallezoToastWithLoadingLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * bind passes the same FrameLayout for both arguments, so this field is always the same object
     * as rootView when built through bind.
     */
    @NonNull
    public final FrameLayout rootViewAlias;

    public ZallezoToastWithLoadingLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.rootViewAlias = frameLayout2;
    }

    @NonNull
    public static ZallezoToastWithLoadingLayoutBinding bind(@NonNull View view) {
        FrameLayout frameLayout = (FrameLayout) view;
        // Lookups go container, loading view, message. id always names the step that failed, so
        // the exception points to the first absent child even if later ones are missing too.
        int id = R.id.zallezo_toast_linear_layout;
        // The view under zallezo_toast_linear_layout is cast to ConstraintLayout here, unlike the
        // LinearLayout with the same ID in the padding layouts.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.zallezo_toast_loading;
            if (((LoadingView) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.zallezo_toast_message;
                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                    // The children are only checked, not kept. The root is passed twice because
                    // the constructor takes the root for both fields.
                    return new ZallezoToastWithLoadingLayoutBinding(frameLayout, frameLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZallezoToastWithLoadingLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoToastWithLoadingLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets the parent only for layout params (attachToRoot false), and addView
        // attaches the view when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zallezo_toast_with_loading_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
