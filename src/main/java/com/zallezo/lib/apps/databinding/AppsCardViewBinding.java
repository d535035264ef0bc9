/*
 * Checks that a view from the apps_card_view layout contains its edit icon, app list and title,
 * then wraps it. Unlike the other bindings it has no inflate methods, so callers pass an already
 * inflated view to bind.
 */
package com.zallezo.lib.apps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.lib.apps.R;

/**
 * Binds view with layout id {@link com.zallezo.lib.apps.R.layout#apps_card_view}
 */
public final class AppsCardViewBinding implements ViewBinding {

    @NonNull
    public static AppsCardViewBinding bind(@NonNull View view) {

        int id;
        // Lookups run in the order ivEdit, rvApps, tvTitle, and each failure breaks to the throw
        // with id naming that view.
        missingId:
        {
            id = R.id.ivEdit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(view, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.rvApps;
            RecyclerView rvApps = ViewBindings.findChildViewById(view, id);
            if (rvApps == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only the root is stored, so callers reach the three children through it.
            return new AppsCardViewBinding(view);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public AppsCardViewBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final View root;
}
