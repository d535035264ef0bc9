/*
 * Wraps an inflated vertical large item layout whose root is a LinearLayout. Both inflate
 * overloads inflate the layout resource and hand the view to bind. bind checks that the text and
 * image children exist before it builds the binding, and only the root view is stored.
 */
package com.zallezo.component.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.tv.R;

public final class ZallezoTvVerticalLargeItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ZallezoTvVerticalLargeItemLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZallezoTvVerticalLargeItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoTvVerticalLargeItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passes the parent only for layout params, with attach set to false, and then adds the
        // view itself when asked. A true attachToParent therefore needs a non-null parent.
        android.view.View view = inflater.inflate(R.layout.zallezo_tv_vertical_large_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ZallezoTvVerticalLargeItemLayoutBinding bind(@NonNull android.view.View rootView) {
        // Each required child is looked up by id, and a missing one raises NullPointerException
        // naming the resource. A layout lacking either id fails here instead of later.
        int id = R.id.zallezo_tablayout_tv_item_text;
        android.widget.TextView zallezoTabAunchTvItemTextView = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
        if (zallezoTabAunchTvItemTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.zallezo_tablayout_tv_item_view;
        android.widget.ImageView zallezoTabAunchTvItemImageView = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
        if (zallezoTabAunchTvItemImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast requires the root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new ZallezoTvVerticalLargeItemLayoutBinding((android.widget.LinearLayout) rootView);
    }

}
