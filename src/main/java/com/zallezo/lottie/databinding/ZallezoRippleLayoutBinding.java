/*
 * Wraps the inflated ripple layout. inflate builds the view tree and bind checks that a ripple
 * child with id layout_ripple exists. The binding keeps only the FrameLayout root, which getRoot
 * returns.
 */
package com.zallezo.lottie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.lottie.R;
import com.zallezo.lottie.ZallezoRippleView;

/**
 * Holds the root FrameLayout of zallezo_ripple_layout. The ripple view is checked when binding but
 * is not kept as a field.
 */
public final class ZallezoRippleLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Inflates with no parent, so the root gets no parent layout parameters.
     */
    @NonNull
    public static ZallezoRippleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation, and when attach is true the
     * view is added afterwards, so a null parent with attach true fails on addView.
     */
    @NonNull
    public static ZallezoRippleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attach) {
        View view = layoutInflater.inflate(R.layout.zallezo_ripple_layout, viewGroup, false);
        if (attach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public ZallezoRippleLayoutBinding(@NonNull FrameLayout root) {
        this.rootLayout = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Throws NullPointerException naming the missing id if no ripple child is found, and
     * ClassCastException if view is not a FrameLayout.
     */
    @NonNull
    public static ZallezoRippleLayoutBinding bind(@NonNull View view) {

        int id = R.id.layout_ripple;
        ZallezoRippleView layoutRipple = (ZallezoRippleView) ViewBindings.findChildViewById(view, id);
        if (layoutRipple == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new ZallezoRippleLayoutBinding((FrameLayout) view);
    }

}
