/*
 * Wraps an inflated item_phone_app layout whose root must be a RelativeLayout, and exposes that
 * root and its place_view child. Both inflate overloads build the view tree and pass it to bind.
 * bind checks that the badge, icon, place_view and title children exist before it constructs the
 * binding; if any is absent, it throws an exception naming the first missing one.
 */
package com.zallezo.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.apps.R;

public final class ItemPhoneAppBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View placeView;

    public ItemPhoneAppBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view) {
        this.rootLayout = relativeLayout;
        this.placeView = view;
    }

    @NonNull
    public static ItemPhoneAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhoneAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
    ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, so inflate returns the layout root rather
        // than the parent. When attachToParent is true, the root is added afterwards, which lets
        // bind always receive the inflated root itself.
        View root = inflater.inflate(R.layout.item_phone_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemPhoneAppBinding bind(@NonNull View rootView) {
        // id always holds the ID checked last, so on failure it names the first missing view. For
        // example, with badge present but icon absent, the loop stops at icon and the message
        // names R.id.icon.
        int id = R.id.badge;
        ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badge != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.place_view;
                View placeView = ViewBindings.findChildViewById(rootView, id);
                if (placeView != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The cast requires the layout root to be a RelativeLayout; any other root
                        // type throws a ClassCastException here.
                        return new ItemPhoneAppBinding((RelativeLayout) rootView, placeView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
