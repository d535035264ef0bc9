/*
 * Wraps an inflated vertical middle item layout with a RelativeLayout root. Inflation goes through
 * bind, which requires both the text child and the item view child to exist. Unlike the text view,
 * the item view is accepted as any View type and is stored in the binding alongside the root.
 */
package com.zallezo.component.tv.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.tv.R;

/**
 * Binds the vertical middle item layout, keeping the RelativeLayout root and the view with id
 * zallezo_tablayout_tv_item_view.
 */
public final class ZallezoTvVerticalMiddleItemLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Child found by zallezo_tablayout_tv_item_view; bind never stores null here because it throws
     * first.
     */
    @NonNull
    public final View itemView;

    public ZallezoTvVerticalMiddleItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View itemView) {
        this.rootLayout = rootView;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZallezoTvVerticalMiddleItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoTvVerticalMiddleItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind runs on the detached view, then adds the view to
        // the parent when attachToParent is true. That flag with a null parent throws.
        android.view.View view = inflater.inflate(R.layout.zallezo_tv_vertical_middle_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ZallezoTvVerticalMiddleItemLayoutBinding bind(@NonNull android.view.View rootView) {
        int id = R.id.zallezo_tablayout_tv_item_text;
        android.widget.TextView zallezoTabAunchTvItemTextView = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
        if (zallezoTabAunchTvItemTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.zallezo_tablayout_tv_item_view;
        // There is no cast here, so a view of any type with this id satisfies the check.
        android.view.View zallezoTabAunchTvItemImageView = ViewBindings.findChildViewById(rootView, id);
        if (zallezoTabAunchTvItemImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root must be a RelativeLayout, or the cast throws ClassCastException.
        return new ZallezoTvVerticalMiddleItemLayoutBinding((android.widget.RelativeLayout) rootView, zallezoTabAunchTvItemImageView);
    }

}
