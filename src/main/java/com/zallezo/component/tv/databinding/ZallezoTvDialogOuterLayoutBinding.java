/*
 * View binding for the dialog outer layout, whose root view is itself the
 * ZallezoTVDialogOuterLayout. inflate produces that root and bind wraps it as the only exposed
 * view.
 */
package com.zallezo.component.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.tv.R;
import com.zallezo.component.tv.dialog.common.ZallezoTVDialogOuterLayout;

public final class ZallezoTvDialogOuterLayoutBinding implements ViewBinding {
    @NonNull
    public final ZallezoTVDialogOuterLayout rootView;

    public ZallezoTvDialogOuterLayoutBinding(@NonNull ZallezoTVDialogOuterLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoTvDialogOuterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoTvDialogOuterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the outer layout root itself, which bind
        // needs. A requested attach is then done with addView.
        View root = inflater.inflate(R.layout.zallezo_tv_dialog_outer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoTvDialogOuterLayoutBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException naming the parameter, before the
        // cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be a ZallezoTVDialogOuterLayout, otherwise the cast throws
        // ClassCastException.
        return new ZallezoTvDialogOuterLayoutBinding((ZallezoTVDialogOuterLayout) rootView);
    }
}
