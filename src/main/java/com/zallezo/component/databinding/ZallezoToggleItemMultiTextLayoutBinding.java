/*
 * Creates a typed handle for the multi-line toggle item layout. inflate builds the tree without
 * attaching it, adds it to the parent when asked and passes the root to bind. bind confirms, in
 * order, that both text children exist, and only then casts and stores the root. A missing child
 * raises NullPointerException carrying the id's resource name.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

/**
 * Binding for R.layout.zallezo_toggle_item_multi_text_layout. It needs a tip TextView and a title
 * TextView under a ConstraintLayout root.
 */
public final class ZallezoToggleItemMultiTextLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ZallezoToggleItemMultiTextLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZallezoToggleItemMultiTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoToggleItemMultiTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent shapes the layout params, but attaching happens only through the flag,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.zallezo_toggle_item_multi_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoToggleItemMultiTextLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // The tip is checked before the title, so a layout lacking both reports
        // zallezo_toggle_item_multi_line_tip.
        missingId: {
            id = R.id.zallezo_toggle_item_multi_line_tip;
            TextView zallezoToggleItemMultiLineTip = ViewBindings.findChildViewById(rootView, id);
            if (zallezoToggleItemMultiLineTip == null) {
                break missingId;
            }

            id = R.id.zallezo_toggle_item_multi_line_title;
            TextView zallezoToggleItemMultiLineTitle = ViewBindings.findChildViewById(rootView, id);
            if (zallezoToggleItemMultiLineTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after both lookups, so a missing child is reported
            // before a root of the wrong type.
            return new ZallezoToggleItemMultiTextLayoutBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
