/*
 * Produces a typed handle for the spinner layout, a ConstraintLayout root checked for expand, icon
 * and name children. Inflation creates the tree detached, adds it to the parent only on request,
 * and then validates it through bind. An inflated layout that lacks a child therefore throws
 * before any binding exists. Only the root is held, and getRoot returns it.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

/**
 * Binding for R.layout.zallezo_spinner_layout. It requires the expand, icon and name views under the
 * root.
 */
public final class ZallezoSpinnerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ZallezoSpinnerLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZallezoSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given it supplies the layout params, but attaching is left to the flag
        // below.
        View root = inflater.inflate(R.layout.zallezo_spinner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failed check throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ZallezoSpinnerLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // Children are checked in the order expand, icon, name, and the first null one leaves the
        // block and is the one named; a layout lacking both icon and name reports only icon.
        missingId: {
            id = R.id.zallezo_spinner_layout_expand;
            ImageView zallezoSpinnerLayoutExpand = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSpinnerLayoutExpand == null) {
                break missingId;
            }

            id = R.id.zallezo_spinner_layout_icon;
            ImageView zallezoSpinnerLayoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSpinnerLayoutIcon == null) {
                break missingId;
            }

            id = R.id.zallezo_spinner_layout_name;
            TextView zallezoSpinnerLayoutName = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSpinnerLayoutName == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById looks among the root's descendants, not at the root
            // itself, so these ids must sit on children.
            return new ZallezoSpinnerLayoutBinding((ConstraintLayout) rootView);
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
