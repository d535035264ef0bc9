/*
 * Inflates or binds a toast view whose root is a MaterialCardView containing a message text view.
 * bind checks the message child, casts the root and keeps only the root, so callers reach the
 * message through it.
 */
package com.zallezo.component.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.tv.R;

public final class ZallezoTvToastLayoutBinding implements ViewBinding {

    /**
     * Exposed with its card type, unlike getRoot(), which returns the same object as a plain View.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public static ZallezoTvToastLayoutBinding bind(@NonNull View view) {
        int i = R.id.zallezo_toast_message;
        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
            return new ZallezoTvToastLayoutBinding((MaterialCardView) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ZallezoTvToastLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ZallezoTvToastLayoutBinding(@NonNull MaterialCardView materialCardView) {
        this.rootView = materialCardView;
    }

    @NonNull
    public static ZallezoTvToastLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the card gets layout params from viewGroup when one is given.
        // It is attached only when z is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zallezo_tv_toast_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
