/*
 * Builds a binding for the toast layout, whose FrameLayout root holds a linear layout with a
 * message text inside. Inflation makes the tree unattached, adds it to the parent on request and
 * passes it to bind. bind casts the root first, then finds the two children in order. It returns
 * the binding, or throws naming the first absent id.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

/**
 * Binding for R.layout.zallezo_toast_layout. rootView and rootFrame hold the same FrameLayout.
 */
public final class ZallezoToastLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootFrame;

    public ZallezoToastLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
            @NonNull LinearLayout zallezoToastLinearLayout, @NonNull TextView zallezoToastMessage) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
    }

    @NonNull
    public static ZallezoToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching the view;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.zallezo_toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoToastLayoutBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when both children exist.
        FrameLayout rootFrame = (FrameLayout) rootView;

        // A missing child view breaks out with its id for the error below.
        int id;
        // The linear layout is checked before the message; a tree with no message reports
        // zallezo_toast_message, and one lacking both reports only the linear layout.
        missingId: {
            id = R.id.zallezo_toast_linear_layout;
            LinearLayout zallezoToastLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (zallezoToastLinearLayout == null) {
                break missingId;
            }

            id = R.id.zallezo_toast_message;
            TextView zallezoToastMessage = ViewBindings.findChildViewById(rootView, id);
            if (zallezoToastMessage == null) {
                break missingId;
            }

            return new ZallezoToastLayoutBinding((FrameLayout) rootView, rootFrame, zallezoToastLinearLayout,
                    zallezoToastMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
