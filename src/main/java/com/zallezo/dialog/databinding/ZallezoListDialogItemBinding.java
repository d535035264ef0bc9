/*
 * The inflated root must be a LinearLayout, because bind casts to it and throws ClassCastException
 * otherwise. Every inflate path ends in bind.
 */
package com.zallezo.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import com.zallezo.dialog.R;

/**
 * Binding for zallezo_list_dialog_item, rooted at a LinearLayout with no required children.
 */
public final class ZallezoListDialogItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public ZallezoListDialogItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZallezoListDialogItemBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView.
        if (view != null) {
            return new ZallezoListDialogItemBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ZallezoListDialogItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_ attributes are not applied.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListDialogItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Added to viewGroup by hand only when attachToParent is true, which requires viewGroup to
        // be non-null.
        View inflate = layoutInflater.inflate(R.layout.zallezo_list_dialog_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
