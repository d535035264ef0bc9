/*
 * Inflates or binds a segment item and keeps its root. The inflate overloads inflate the segment
 * layout, optionally add it to a parent, and pass it to bind. bind checks the single text child
 * before it casts the root.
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

import com.zallezo.component.tv.R;
import com.zallezo.component.tv.layout.ZallezoTVLinearLayout;

/**
 * Binding for one segment item. The root must be a ZallezoTVLinearLayout and a text child must
 * exist.
 */
public final class ZallezoTvSegmentItemLayoutBinding implements ViewBinding {

    @NonNull
    public final ZallezoTVLinearLayout rootView;

    @NonNull
    public static ZallezoTvSegmentItemLayoutBinding bind(@NonNull View view) {
        int i = R.id.zallezo_tv_segement_item_text;
        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
            // The cast follows the child check. A root of another type with the text present fails
            // with ClassCastException, while a missing text fails first with the
            // NullPointerException naming its ID.
            return new ZallezoTvSegmentItemLayoutBinding((ZallezoTVLinearLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ZallezoTvSegmentItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ZallezoTvSegmentItemLayoutBinding(@NonNull ZallezoTVLinearLayout zallezoTVLinearLayout) {
        this.rootView = zallezoTVLinearLayout;
    }

    @NonNull
    public static ZallezoTvSegmentItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, viewGroup must be non-null. The view is attached before bind runs, so it
        // stays in the parent even if bind then throws.
        View inflate = layoutInflater.inflate(R.layout.zallezo_tv_segment_item_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
