/*
 * View binding for the common dialog layout: inflate builds the layout and hands its root to bind,
 * which wraps that root as the only view it exposes.
 */
package com.zallezo.component.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.tv.R;
import com.zallezo.component.tv.dialog.ZallezoTVDialogLayout;

public final class ZallezoTvDialogCommonLayoutBinding implements ViewBinding {
    @NonNull
    public final ZallezoTVDialogLayout rootView;

    public ZallezoTvDialogCommonLayoutBinding(@NonNull ZallezoTVDialogLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoTvDialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoTvDialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params. With attachToParent false, inflate returns
        // the layout root itself, which bind needs, and the optional attach is done by hand
        // afterwards.
        View root = inflater.inflate(R.layout.zallezo_tv_dialog_common_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoTvDialogCommonLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be a ZallezoTVDialogLayout, or the cast throws ClassCastException.
        return new ZallezoTvDialogCommonLayoutBinding((ZallezoTVDialogLayout) rootView);
    }
}
