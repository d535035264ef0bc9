/*
 * Inflates a list item whose root must be a ConstraintLayout, checks it for a card and two text
 * views, and wraps that root in a ViewBinding. The one-argument inflate delegates to the
 * three-argument form. That form inflates without attaching, adds the result to the parent when
 * asked, and then calls bind on the inflated view. bind casts the root before it checks any id.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

public final class ZallezoListTextTextIconLayoutItemBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout; getRoot returns it as a plain View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ZallezoListTextTextIconLayoutItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the inflated root's layout attributes have no parent to build layout
        // params from, and the view is not attached anywhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZallezoListTextTextIconLayoutItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets LayoutInflater build layout params from
        // that parent without adding the view; any attaching happens in the next step.
        View inflate = layoutInflater.inflate(R.layout.zallezo_list_text_text_icon_layout_item, viewGroup, false);
        // When z is true the view is added here by hand, so bind still receives the inflated view
        // rather than the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ZallezoListTextTextIconLayoutItemBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListTextTextIconLayoutItemBinding bind(@NonNull View view) {
        // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
        // before any id is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // The order is card, right text, then main text, and only the first missing id is named in
        // the exception.
        if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.zallezo_list_card_view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_card_view)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_right_text)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_right_text)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_text)) != null) {
            return new ZallezoListTextTextIconLayoutItemBinding(constraintLayout);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_text)));
        }
    }
}
