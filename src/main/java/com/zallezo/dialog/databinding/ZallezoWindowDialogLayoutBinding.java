/*
 * Wraps zallezo_window_dialog_layout around its MaterialCardView root without checking any child
 * views. The inflate overloads and bind share the same null check and cast, and getRoot hands back
 * that card.
 */
package com.zallezo.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.dialog.R;

/**
 * Binding for zallezo_window_dialog_layout, rooted at a MaterialCardView with no required children.
 */
public final class ZallezoWindowDialogLayoutBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    public ZallezoWindowDialogLayoutBinding(@NonNull MaterialCardView materialCardView) {
        this.rootView = materialCardView;
    }

    @NonNull
    public static ZallezoWindowDialogLayoutBinding bind(@NonNull View view) {
        // Null gives a NullPointerException with the message rootView. A non-null view of another
        // type fails the MaterialCardView cast.
        if (view != null) {
            return new ZallezoWindowDialogLayoutBinding((MaterialCardView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ZallezoWindowDialogLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoWindowDialogLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the card itself is returned. addView then attaches it only
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zallezo_window_dialog_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
