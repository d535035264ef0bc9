/*
 * Wraps an inflated apps_card_fragment layout, whose root is a FrameLayout, once it is confirmed
 * to hold the appsCard view. Both inflate overloads lead into bind, which either returns the
 * binding or throws with the missing view's resource name.
 */
package com.zallezo.lib.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.lib.apps.R;
import com.zallezo.lib.apps.view.AppsCardView;

/**
 * Binds view with id {@code appsCard}, layout id {@link com.zallezo.lib.apps.R.layout#apps_card_fragment}
 */
public final class AppsCardFragmentBinding implements ViewBinding {

    @NonNull
    public static AppsCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppsCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so parent only supplies layout params and
        // adding the view is left to the attachToParent flag.
        View root = inflater.inflate(R.layout.apps_card_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AppsCardFragmentBinding bind(@NonNull View view) {

        int id;
        // The labelled block lets a failed lookup jump straight to the throw while id still holds
        // the view that was missing.
        missingId:
        {
            id = R.id.appsCard;
            AppsCardView appsCard = ViewBindings.findChildViewById(view, id);
            if (appsCard == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, and only the root is kept in the binding.
            return new AppsCardFragmentBinding((FrameLayout) view);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final FrameLayout root;

    public AppsCardFragmentBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
