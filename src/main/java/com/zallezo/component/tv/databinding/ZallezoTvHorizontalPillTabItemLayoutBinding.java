/*
 * View binding for a pill-style horizontal tab item. inflate creates the item and passes its root
 * to bind, which requires a title TextView and an ImageView beneath it before wrapping the root,
 * which must be a LinearLayout.
 */
package com.zallezo.component.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.tv.R;

public final class ZallezoTvHorizontalPillTabItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ZallezoTvHorizontalPillTabItemLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoTvHorizontalPillTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoTvHorizontalPillTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the item root for bind rather than parent.
        // The parent still supplies layout params, and attaching is done afterwards with addView.
        View root = inflater.inflate(R.layout.zallezo_tv_horizontal_pill_tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoTvHorizontalPillTabItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // The title text is checked first, so if both children are missing the error names the
            // item text id.
            id = R.id.zallezo_tablayout_tv_item_text;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.zallezo_tablayout_tv_item_view;
            // The child under the item view id must be an ImageView, or the cast throws
            // ClassCastException.
            ImageView indicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both lookups succeed.
            return new ZallezoTvHorizontalPillTabItemLayoutBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
