/*
 * Inflates or binds a text-only list item whose root is a ConstraintLayout holding a right arrow
 * icon and a text view. The inflate overloads create the view, optionally attach it to a parent,
 * and then hand it to bind. bind checks both children and keeps only the root.
 */
package com.zallezo.component.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.tv.R;

public final class ZallezoTvListOnlyTextItemLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ZallezoTvListOnlyTextItemLayoutBinding bind(@NonNull View view) {
        int i = R.id.zallezo_list_item_arrow_icon_right;
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            // The root cast comes after the arrow check. A root of another type with the arrow
            // present therefore throws ClassCastException rather than the missing-view exception.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.zallezo_list_item_text;
            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                return new ZallezoTvListOnlyTextItemLayoutBinding(constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ZallezoTvListOnlyTextItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ZallezoTvListOnlyTextItemLayoutBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ZallezoTvListOnlyTextItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params. When z is true the
        // view is added by hand, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zallezo_tv_list_only_text_item_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
