/*
 * Binds the item_recent_apps layout, whose root must be a RelativeLayout, and exposes only that
 * root. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and then hand it to bind. bind confirms that recent_app_icon, recent_badge,
 * recent_earphone, recent_icon_area and recent_mini_app are all present before it returns a
 * binding.
 */
package com.zallezo.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.apps.R;

public final class ItemRecentAppsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    public ItemRecentAppsBinding(@NonNull RelativeLayout relativeLayout) {
        this.rootLayout = relativeLayout;
    }

    @NonNull
    public static ItemRecentAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root receives no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
    ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recent_apps, parent, false);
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
    public static ItemRecentAppsBinding bind(@NonNull View rootView) {
        // Children are looked up in a fixed order, and id is overwritten before each lookup, so
        // the thrown message names the first missing child. For example, if recent_icon_area is
        // absent, the earlier three lookups succeed and the message reports recent_icon_area.
        int id = R.id.recent_app_icon;
        ImageView recentAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (recentAppIcon != null) {
            id = R.id.recent_badge;
            ImageView recentBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (recentBadge != null) {
                id = R.id.recent_earphone;
                ImageView recentEarphone = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (recentEarphone != null) {
                    id = R.id.recent_icon_area;
                    RelativeLayout recentIconArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (recentIconArea != null) {
                        id = R.id.recent_mini_app;
                        ImageView recentMiniApp = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (recentMiniApp != null) {
                            return new ItemRecentAppsBinding((RelativeLayout) rootView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
