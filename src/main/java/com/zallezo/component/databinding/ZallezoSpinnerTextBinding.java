/*
 * Wraps the spinner text layout, whose root card contains a ZallezoMenu. bind casts the root first
 * and only then looks for the single menu child. It therefore fails with ClassCastException on a
 * root that is not a card, before the menu is searched, or with NullPointerException naming the
 * menu id. inflate builds the tree detached and attaches it only when asked.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.menu.ZallezoMenu;

/**
 * Binding for R.layout.zallezo_spinner_text, whose root is a MaterialCardView holding a ZallezoMenu
 * with id menu.
 */
public final class ZallezoSpinnerTextBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    public ZallezoSpinnerTextBinding(@NonNull MaterialCardView rootView, @NonNull ZallezoMenu menu) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZallezoSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoSpinnerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zallezo_spinner_text, parent, false);
        // Setting attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoSpinnerTextBinding bind(@NonNull View rootView) {
        // Because the cast comes before the lookup, a root of the wrong type fails here even when
        // a menu child exists.
        MaterialCardView rootCard = (MaterialCardView) rootView;

        ZallezoMenu menu = ViewBindings.findChildViewById(rootView, R.id.menu);
        if (menu == null) {
            // With only one required child there is no labeled block; the id is turned into its
            // resource name only on this failure path.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.menu)));
        }

        return new ZallezoSpinnerTextBinding(rootCard, menu);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
