/*
 * Holds the ConstraintLayout root of the zallezo_toast_old_layout layout and returns it from
 * getRoot. Both inflate methods end in bind, which checks two children in turn and throws if one
 * of them is missing.
 */
package com.zallezo.dialog.databinding;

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
import com.zallezo.dialog.R;

/**
 * Binds the zallezo_toast_old_layout root. The message TextView and the padding-text card must both
 * be present, though only the root is kept.
 */
public final class ZallezoToastOldLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ZallezoToastOldLayoutBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ZallezoToastOldLayoutBinding bind(@NonNull View view) {
        // id always holds the ID that was looked up last, so the exception names the first missing
        // child. For example, if the message is found but the card is not, id is
        // zallezo_toast_padding_text when the message is built.
        int id = R.id.zallezo_toast_message;
        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.zallezo_toast_padding_text;
            if (((MaterialCardView) ViewBindings.findChildViewById(view, id)) != null) {
                // The root is cast only after both lookups succeed, so a root that is not a
                // ConstraintLayout causes a ClassCastException instead of the missing-view error.
                return new ZallezoToastOldLayoutBinding((ConstraintLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZallezoToastOldLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing no parent means the inflated view gets no layout params from a parent and is
        // never attached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoToastOldLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false so its layout params can be
        // generated, and the view is added by hand only when attachToParent is set.
        View inflate = layoutInflater.inflate(R.layout.zallezo_toast_old_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
