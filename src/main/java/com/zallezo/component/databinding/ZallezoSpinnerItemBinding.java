/*
 * Turns the spinner item layout into a typed handle whose root is a ConstraintLayout. Both inflate
 * overloads create the views without attaching them, add the root to the parent only on request,
 * and then hand the root to bind. bind checks the three children in a fixed order, then builds the
 * binding or throws naming the first absent id. getRoot returns the ConstraintLayout stored at
 * construction.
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

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

/**
 * Binding for R.layout.zallezo_spinner_item. bind builds it only when the icon, name and select
 * views are all present under the root.
 */
public final class ZallezoSpinnerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ZallezoSpinnerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView zallezoSpinnerItemIcon,
            @NonNull TextView zallezoSpinnerItemName, @NonNull MaterialCardView zallezoSpinnerItemSelect) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZallezoSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a non-null parent still
        // supplies the layout parameters; attaching is left to the flag below.
        View root = inflater.inflate(R.layout.zallezo_spinner_item, parent, false);
        // A true flag needs a non-null parent; the single-argument overload always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoSpinnerItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // The order sets the error: if the icon is found but the name is absent, id still holds
        // the name's id when the block is left, so the message names the name view and select is
        // never looked up.
        missingId: {
            id = R.id.zallezo_spinner_item_icon;
            ImageView zallezoSpinnerItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSpinnerItemIcon == null) {
                break missingId;
            }

            id = R.id.zallezo_spinner_item_name;
            TextView zallezoSpinnerItemName = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSpinnerItemName == null) {
                break missingId;
            }

            id = R.id.zallezo_spinner_item_select;
            MaterialCardView zallezoSpinnerItemSelect = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSpinnerItemSelect == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root of another type
            // throws ClassCastException rather than the missing-view error.
            return new ZallezoSpinnerItemBinding((ConstraintLayout) rootView, zallezoSpinnerItemIcon, zallezoSpinnerItemName,
                    zallezoSpinnerItemSelect);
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
