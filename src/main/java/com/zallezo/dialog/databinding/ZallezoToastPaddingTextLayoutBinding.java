/*
 * Wraps the ConstraintLayout root of zallezo_toast_padding_text_layout after bind confirms that
 * two children exist. The one-argument inflate passes no parent, and the three-argument inflate
 * can attach the view to a parent. Both paths go through bind, so a binding always stands for a
 * checked layout.
 */
package com.zallezo.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.dialog.R;

/**
 * Binding for zallezo_toast_padding_text_layout. Only the root is held; the linear layout and
 * message are checked for presence only.
 */
public final class ZallezoToastPaddingTextLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ZallezoToastPaddingTextLayoutBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ZallezoToastPaddingTextLayoutBinding bind(@NonNull View view) {
        // The root is cast before the children are checked, so a view of another type fails here
        // with ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // The linear layout is checked before the message. If both are missing, the exception
        // names zallezo_toast_linear_layout, because the method stops at the first null.
        int id = R.id.zallezo_toast_linear_layout;
        if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.zallezo_toast_message;
            if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                return new ZallezoToastPaddingTextLayoutBinding(constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZallezoToastPaddingTextLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoToastPaddingTextLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, not the parent,
        // which keeps the cast in bind valid even when a parent is given.
        View inflate = layoutInflater.inflate(R.layout.zallezo_toast_padding_text_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
