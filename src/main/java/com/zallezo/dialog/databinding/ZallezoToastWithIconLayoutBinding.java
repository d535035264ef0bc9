/*
 * Wraps the ConstraintLayout root of zallezo_toast_with_icon_layout once bind has found the three
 * children it needs. The inflate overloads and any direct bind call on an existing view share the
 * same check, and getRoot returns only the root.
 */
package com.zallezo.dialog.databinding;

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
import com.zallezo.dialog.R;

/**
 * Binding for zallezo_toast_with_icon_layout. It requires the icon, the message and the padding-icon
 * card, and keeps only the root.
 */
public final class ZallezoToastWithIconLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ZallezoToastWithIconLayoutBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ZallezoToastWithIconLayoutBinding bind(@NonNull View view) {
        // Lookups run in the order icon, message, card, and id is updated before each one. A
        // layout with an icon and a message but no zallezo_toast_padding_icon_card_view fails with
        // that ID named in the message.
        int id = R.id.zallezo_toast_icon;
        if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.zallezo_toast_message;
            if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.zallezo_toast_padding_icon_card_view;
                if (((MaterialCardView) ViewBindings.findChildViewById(view, id)) != null) {
                    // The root is cast only at this point, so a view of the wrong type still
                    // passes all three child checks first.
                    return new ZallezoToastWithIconLayoutBinding((ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZallezoToastWithIconLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the returned root has no parent-generated layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoToastWithIconLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is only used to build layout params during inflation. Attaching happens
        // through addView so that bind always gets the inflated root, not the parent.
        View inflate = layoutInflater.inflate(R.layout.zallezo_toast_with_icon_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
