/*
 * View binding for a layout that is a single ZallezoTVTextView: both inflate overloads lead into
 * bind, which checks the inflated root and wraps it.
 */
package com.zallezo.component.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.tv.R;
import com.zallezo.component.tv.textview.ZallezoTVTextView;

public final class ZallezoTvDialogContentTextLayoutBinding implements ViewBinding {
    @NonNull
    public final ZallezoTVTextView rootView;

    public ZallezoTvDialogContentTextLayoutBinding(@NonNull ZallezoTVTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoTvDialogContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the root gets no parent-derived layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoTvDialogContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // With attachToParent false, inflate returns the text view root rather than the parent.
        // When asked, that root is added to parent afterwards.
        View root = inflater.inflate(R.layout.zallezo_tv_dialog_content_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoTvDialogContentTextLayoutBinding bind(@NonNull View rootView) {
        // A null input fails fast with a NullPointerException whose message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself must be a ZallezoTVTextView, otherwise this cast throws
        // ClassCastException.
        ZallezoTVTextView contentText = (ZallezoTVTextView) rootView;

        return new ZallezoTvDialogContentTextLayoutBinding(contentText);
    }
}
