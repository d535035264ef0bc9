/*
 * Wraps an inflated apps_card_item layout, whose root is a ConstraintLayout, and exposes its
 * divider image, draggable icon and name text. Both inflate overloads feed bind, which looks up
 * the four required children in a fixed order and throws with the name of the first one absent.
 */
package com.zallezo.lib.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.lib.apps.R;
import com.zallezo.lib.apps.view.DragImageView;
import com.zallezo.lib.apps.view.PlaceView;

/**
 * Binds view with layout id {@link com.zallezo.lib.apps.R.layout#apps_card_item}
 */
public final class AppsCardItemBinding implements ViewBinding {

    @NonNull
    public static AppsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppsCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params, and the attach
        // step follows separately.
        View root = inflater.inflate(R.layout.apps_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AppsCardItemBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException rather than the missing-view error.
        ConstraintLayout root = (ConstraintLayout) view;

        int id;
        // Each nested check reassigns id before its lookup, so if, say, place is absent, control
        // falls out of the block with id equal to R.id.place.
        missingId:
        {
            id = R.id.ivDivider;
            AppCompatImageView ivDivider = ViewBindings.findChildViewById(view, id);
            if (ivDivider != null) {
                id = R.id.ivIcon;
                DragImageView ivIcon = ViewBindings.findChildViewById(view, id);
                if (ivIcon != null) {
                    id = R.id.place;
                    PlaceView place = ViewBindings.findChildViewById(view, id);
                    if (place != null) {
                        id = R.id.tvName;
                        TextView tvName = ViewBindings.findChildViewById(view, id);
                        if (tvName != null) {
                            // The place view is checked for presence but is not stored in the
                            // binding.
                            return new AppsCardItemBinding(root, ivDivider, ivIcon, tvName);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public AppsCardItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivDivider,
                               @NonNull DragImageView ivIcon, @NonNull TextView tvName) {
        this.root = root;
        this.ivDivider = ivDivider;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivDivider;

    @NonNull
    public final DragImageView ivIcon;

    @NonNull
    public final TextView tvName;
}
