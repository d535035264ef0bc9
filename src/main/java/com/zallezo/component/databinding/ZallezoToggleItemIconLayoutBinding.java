/*
 * Wraps a layout whose root is itself an ImageView, so there are no children to look up. inflate
 * creates the view detached, adds it to the parent on request and passes it to bind, which casts
 * the root and stores it.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.R;

public final class ZallezoToggleItemIconLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public ZallezoToggleItemIconLayoutBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZallezoToggleItemIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoToggleItemIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zallezo_toggle_item_icon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoToggleItemIconLayoutBinding bind(@NonNull View rootView) {
        // A null root throws here, with the parameter name; the cast alone would let null through,
        // since casting null succeeds.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException.
        return new ZallezoToggleItemIconLayoutBinding((ImageView) rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
