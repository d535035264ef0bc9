/*
 * bind casts the given view to MaterialCardView, so a layout with any other root type throws
 * ClassCastException. Both inflate overloads end in bind, and getRoot returns that same view.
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
 * Binding for zallezo_dialog_fragment_content_layout, rooted at a MaterialCardView with no required children.
 */
public final class ZallezoDialogFragmentContentLayoutBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    public ZallezoDialogFragmentContentLayoutBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZallezoDialogFragmentContentLayoutBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException naming rootView, before any cast.
        if (view != null) {
            return new ZallezoDialogFragmentContentLayoutBinding((MaterialCardView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ZallezoDialogFragmentContentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes have no container to resolve against.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoDialogFragmentContentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated with attachToRoot false and added by hand when attachToParent is true;
        // that path needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zallezo_dialog_fragment_content_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
