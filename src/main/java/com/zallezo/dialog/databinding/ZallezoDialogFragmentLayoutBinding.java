/*
 * bind casts its view to ZallezoDialogFragmentLayout, so a different root type in the layout fails
 * with ClassCastException. Both inflate overloads go through bind, and getRoot hands back the
 * stored root.
 */
package com.zallezo.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.dialog.fragment.ZallezoDialogFragmentLayout;
import com.zallezo.dialog.R;

/**
 * Binding for zallezo_dialog_fragment_layout, rooted at a ZallezoDialogFragmentLayout with no required children.
 */
public final class ZallezoDialogFragmentLayoutBinding implements ViewBinding {

    @NonNull
    public final ZallezoDialogFragmentLayout rootView;

    public ZallezoDialogFragmentLayoutBinding(@NonNull ZallezoDialogFragmentLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZallezoDialogFragmentLayoutBinding bind(@NonNull View view) {
        // Null is rejected with a NullPointerException carrying the message rootView.
        if (view != null) {
            return new ZallezoDialogFragmentLayoutBinding((ZallezoDialogFragmentLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ZallezoDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes go unresolved.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ZallezoDialogFragmentLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, and the view is added only when attachToParent is
        // true, which then requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.zallezo_dialog_fragment_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
