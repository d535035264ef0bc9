/*
 * Checks that an inflated or existing zallezo_toast_padding_icon_layout view has its icon, linear
 * layout and message, then wraps its ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass the result to bind, so every instance has passed the same three presence checks.
 */
package com.zallezo.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.dialog.R;

/**
 * Binding for zallezo_toast_padding_icon_layout. Icon, linear layout and message must all be
 * present, but no child reference is kept.
 */
public final class ZallezoToastPaddingIconLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ZallezoToastPaddingIconLayoutBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ZallezoToastPaddingIconLayoutBinding bind(@NonNull View view) {
        // Here the cast comes before any lookup, so a root of the wrong type fails with
        // ClassCastException before any child is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // The checks run in the order icon, linear layout, message, and id moves forward with each
        // one. If only the message is missing, id is zallezo_toast_message when the exception is
        // thrown, and getResourceName turns it into the full resource name.
        int id = R.id.zallezo_toast_icon;
        if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.zallezo_toast_linear_layout;
            if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.zallezo_toast_message;
                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                    // The children are only tested for null and are then dropped; callers who need
                    // them must look them up again from the root.
                    return new ZallezoToastPaddingIconLayoutBinding(constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZallezoToastPaddingIconLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoToastPaddingIconLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the view layout params for that
        // parent, and addView attaches it only on request.
        View inflate = layoutInflater.inflate(R.layout.zallezo_toast_padding_icon_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
